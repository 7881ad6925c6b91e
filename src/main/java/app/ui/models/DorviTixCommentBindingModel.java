/*
 * Describes a comment row for an Epoxy list that binds a single comment string into a data-binding
 * layout. The string is set through tag and bound in full on first bind, or only when it differs
 * from the previous comment on a diff bind. A full bind throws if the layout has no matching
 * variable. Epoxy calls handlePreBind before binding and handlePostBind after it; each runs the
 * base class's check that the model was not changed after being added. equals and hashCode use the
 * comment by value and the listeners only by presence.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DorviTixCommentBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, StringKeyModelBuilder {

  private OnModelBoundListener<DorviTixCommentBindingModel, DataBindingHolder> bindListener;
  private OnModelUnboundListener<DorviTixCommentBindingModel, DataBindingHolder> unbindListener;
  private OnModelVisibilityStateChangedListener<DorviTixCommentBindingModel, DataBindingHolder> visibilityStateListener;
  /**
   * Bound text, set by tag; null is allowed and compared null-safely in equals and the diff bind.
   */
  private String comment;

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    dispatchBind(holder, position);
  }

  @Override
  protected int getDefaultLayout() {
    // Resource id of the layout Epoxy inflates for this row.
    return 2131493432;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int heightInPx, DataBindingHolder view) {
    dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, heightInPx, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder view) {
    dispatchVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DorviTixCommentBindingModel)) return false;
    // The base class compares shared state such as the id before the comment is compared.
    if (!super.equals(o)) return false;
    DorviTixCommentBindingModel that = (DorviTixCommentBindingModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    // Null-safe comparison: two null comments are equal, and null never equals a non-null comment.
    if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    // The comment adds its full string hash, while listeners add only 1 or 0, so any change to the
    // text changes the hash that bind-time validation compares.
    return 31 * 31 * result + (comment != null ? comment.hashCode() : 0);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for this id, so a mismatched
    // layout throws on the first full bind.
    if (!binding.setVariable(17, comment)) {
      throw new IllegalStateException("The attribute comment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // No comment model to diff against, so the variable is set in full and the method returns
    // early.
    if (!(previousModel instanceof DorviTixCommentBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    DorviTixCommentBindingModel that = (DorviTixCommentBindingModel) previousModel;
    // Sets the variable only when the text changed, e.g. "ok" to "done" rebinds, while "ok" to
    // "ok" or null to null does nothing.
    if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
      binding.setVariable(17, comment);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    dispatchBindWithHolder(holder, object, position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The unbind listener is called only after the base class has unbound the holder.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public DorviTixCommentBindingModel tag(String tag) {
    // onMutation runs first so the base class can reject the change once the model is in a
    // controller; the tag argument is what becomes the bound comment.
    onMutation();
    comment = tag;
    return this;
  }

  public void dispatchBind(DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }

    // Runs after the bind listener, so a mutation made by the listener is reported as a change
    // during the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void dispatchBindWithHolder(EpoxyViewHolder holder, DataBindingHolder previousModel, int position) {
    // Fails before binding if the comment or other state changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DorviTixCommentBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "DorviTixCommentBindingModel_{"
        + "comment=" + comment
        + "}" + super.toString();
  }

  @Override
  public DorviTixCommentBindingModel key(CharSequence key) {
    // The key is passed to the base CharSequence id overload and becomes the model's id.
    super.id(key);
    return this;
  }

  public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int heightInPx, DataBindingHolder holder) {
    // Only forwards to the base class; no listener is offered for percentage changes.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, heightInPx, holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Comes after super.addTo so that the model is in the controller before debug validation
    // starts.
    addWithDebugValidation(controller);
  }

  public void dispatchVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    // The listener hears the new state before the base class does.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public DorviTixCommentBindingModel show(boolean show) {
    super.show(show);
    return this;
  }
}
