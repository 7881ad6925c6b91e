/*
 * Describes one list row whose layout takes a single String, title, through data binding. A caller
 * sets the text with setTitle, gives an id with id, and adds the model to an EpoxyController with
 * addTo. Epoxy then runs handlePreBind, one of the setDataBindingVariables overloads and
 * handlePostBind, and later unbind. equals and hashCode cover title and whether each optional
 * listener is present, so Epoxy can tell when the row needs rebinding and can detect a model
 * changed after it was added.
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

public class AccountContextTitleBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  /**
   * Bound under variable id 117; null is allowed and is passed to the layout as null.
   */
  private String title;

  public AccountContextTitleBindingModel() {

  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates the row from this value unless a layout is set on the model some other way.
    return 2131493354;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AccountContextTitleBindingModel)) return false;
    // super.equals covers the state held by the base model, such as its id, before the fields kept
    // here are compared.
    if (!super.equals(o)) return false;

    AccountContextTitleBindingModel that = (AccountContextTitleBindingModel) o;

    // Listeners count only by presence, not identity, so two models holding different non-null
    // bound listeners can still be equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;

    if (title != null ? !title.equals(that.title) : that.title != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each present listener adds 1 at its step; with all three absent and title null, the result
    // is super.hashCode() times 31 to the fifth power, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Multiplies without adding anything, shifting the earlier terms once more before title is
    // mixed in.
    result = 31 * result;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no variable with id 117, and that is
    // turned into an IllegalStateException instead of leaving the row without its text.
    if (!dataBinding.setVariable(117, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to compare against, so the variable is bound
    // in full.
    if (!(previousModel instanceof AccountContextTitleBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    AccountContextTitleBindingModel that = (AccountContextTitleBindingModel) previousModel;
    // Only a changed title is pushed again: previous "A" and current "A" skips the call, while
    // previous "A" and current null binds null.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.setVariable(117, title);
    }
  }

  private OnModelUnboundListener<AccountContextTitleBindingModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, and the unbound listener, when present, sees the holder after
    // that.
    super.unbind(holder);

    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public AccountContextTitleBindingModel setTitle(String title) {
    // onMutation comes before the write so Epoxy can flag a change made after this model was added
    // to a controller.
    onMutation();
    this.title = title;
    return this;
  }

  private OnModelBoundListener<AccountContextTitleBindingModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    // The bound listener runs before this check, so a listener that changes the model during bind
    // is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder boundModels, DataBindingHolder holder, int position) {
    // Checks that nothing changed between addTo and this bind; the check rests on hashCode, so
    // every bound field must be part of it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AccountContextTitleBindingModel id(long id) {
    // Returns this typed as the subclass so the call can be chained with setTitle.
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder);
  }

  @Override
  public String toString() {
    return "AccountContextTitleBindingModel_{" +
        "title=" + title +
        "}" + super.toString();
  }

  private OnModelVisibilityStateChangedListener<AccountContextTitleBindingModel, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The visibility-state listener is told before the base model handles the change.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AccountContextTitleBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void addTo(EpoxyController p) {
    super.addTo(p);
    // After the base adds the model, addWithDebugValidation lets Epoxy record its state for the
    // pre-bind and post-bind checks.
    addWithDebugValidation(p);
  }
}
