/*
 * Epoxy list model that binds a single title string into a data-binding layout row. setTitle calls
 * onMutation and then stores the string. addTo registers the model and records its state, so the
 * pre- and post-bind checks can detect later edits. Binding either writes title outright or, given
 * a previously bound model of the same type, writes it only when it differs. equals and hashCode
 * compare title by value and the three listeners only by presence.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NotificationHeaderModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, TextModelBuilder {
  /**
   * Invoked after each bind with the holder and position, ahead of the change check.
   */
  private OnModelBoundListener<NotificationHeaderModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NotificationHeaderModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NotificationHeaderModel, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private String title;

  /**
   * All fields start null; a null title is passed to the layout as is.
   */
  public NotificationHeaderModel() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates this layout for the row; it must declare a title variable or the full bind
    // throws.
    return 2131493416;
  }

  @Override
  public NotificationHeaderModel setTitle(String message) {
    // onMutation comes first so Epoxy can refuse the change if the model is already in a built
    // list.
    onMutation();
    this.title = message;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, final int position) {
    // Fails, reporting the row position, if setTitle ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener so that edits made inside the listener are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding NModule2) {
    // A false return means the layout has no matching variable; it becomes an exception naming the
    // attribute.
    if (!NModule2.setVariable(117, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding NModule2, final EpoxyModel<?> that) {
    if (!(that instanceof NotificationHeaderModel)) {
      // A previous model of another type cannot be diffed, so title is written unconditionally.
      setDataBindingVariables(NModule2);
      return;
    }
    NotificationHeaderModel that2 = (NotificationHeaderModel) that;
    // Example: previous "News" and new "News" skips the write; previous null and new "News" writes
    // it.
    if (title != null ? !title.equals(that2.title) : that2.title != null) {
      NModule2.setVariable(117, title);
    }
  }

  @Override
  public NotificationHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationHeaderModel setIdentifier(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NotificationHeaderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NotificationHeaderModel)) return false;
    // Base fields such as the id must match before title is compared.
    if (!super.equals(o)) return false;
    NotificationHeaderModel that = (NotificationHeaderModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // 961 is 31 × 31. With base hash 0 and no listeners, every earlier step stays 0, so the result
    // is just the title's hash.
    result = 961 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotificationHeaderBindingModel_{"
        + "title=" + title
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    // The listener is notified only after the superclass has released the holder.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }
}
