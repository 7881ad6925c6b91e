/*
 * Builds one list row that passes a single nullable Boolean, isCollapsed, into a data-binding
 * layout. Setters write after onMutation, and addTo registers the model with an EpoxyController.
 * handlePreBind and handlePostBind check that the model has not changed since it was added. On a
 * rebind against a previous model of the same class, the flag is pushed only when it differs.
 * collapseDivider hides the whole row through the superclass, while isCollapsed only reaches the
 * layout as a variable.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public class TransferListItemDashDividerModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Called from dispatchBind after each bind, if set.
   */
  private OnModelBoundListener bindListener;

  /**
   * Called from unbind after the superclass unbind, if set.
   */
  private OnModelUnboundListener modelBoundListener;

  /**
   * Called from dispatchVisibilityChange before the superclass, if set.
   */
  private OnModelVisibilityStateChangedListener visibilityChangedListener;

  /**
   * Has three states, true, false or null, and null is handed to the layout as is.
   */
  private Boolean isCollapsed;

  @Override
  public TransferListItemDashDividerModel id(long id) {
    super.id(id);
    return this;
  }

  public TransferListItemDashDividerModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferListItemDashDividerModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Calling addWithDebugValidation after super.addTo gives the later "changed since added"
    // checks their baseline.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource used when no other is set on the model.
    return 2131493491;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout declares no matching variable, so the row fails at once
    // instead of binding without it.
    if (!binding.setVariable(46, isCollapsed)) {
      throw new IllegalStateException("The attribute isCollapsed was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of the same class there is nothing to diff, so the full bind runs.
    if (!(previousModel instanceof TransferListItemDashDividerModel)) {
      setDataBindingVariables(binding);
      return;
    }
    TransferListItemDashDividerModel that = (TransferListItemDashDividerModel) previousModel;
    // Example: a previous TRUE and a new TRUE are equal, so nothing is set. A previous null and a
    // new FALSE differ, so FALSE is pushed.
    if (isCollapsed != null ? !isCollapsed.equals(that.isCollapsed) : that.isCollapsed != null) {
      binding.setVariable(46, this.isCollapsed);
    }
  }

  @Override
  public void handlePostBind(Object binding, int position) {
    // dispatchBind runs the bind listener and then checks that the bind did not alter the model.
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) binding, position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder holder) {
    // dispatchLayoutChange only hands the sizes on to the superclass.
    dispatchLayoutChange(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int position, DataBindingHolder holder) {
    // dispatchVisibilityChange tells the listener before the superclass.
    dispatchVisibilityChange(position, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    // The listener is optional, and with none set only the superclass unbind runs.
    if (modelBoundListener != null) {
      modelBoundListener.onModelUnbound(this, holder);
    }
  }

  public TransferListItemDashDividerModel setIsCollapsed(Boolean isCollapsed) {
    // onMutation() runs before the field write; keep that order in any new setter.
    onMutation();
    this.isCollapsed = isCollapsed;
    return this;
  }

  /**
   * Hides the whole row through the superclass and returns this for chaining. Whether the row is
   * shown is separate from the collapsed value the layout receives.
   */
  public TransferListItemDashDividerModel collapseDivider() {
    // Does not call onMutation() and leaves isCollapsed as it was.
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferListItemDashDividerModel)) return false;
    // super.equals compares the base model's state, such as its id, before the flag and the
    // listeners.
    if (!super.equals(o)) return false;
    TransferListItemDashDividerModel that = (TransferListItemDashDividerModel) o;
    // Only listener presence counts, so different non-null listeners compare equal.
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    // Boolean.equals treats null as different from both true and false.
    if (isCollapsed != null ? !isCollapsed.equals(that.isCollapsed) : that.isCollapsed != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener field adds 1 when set. Example: with super hash h, no listeners and
    // isCollapsed false, the result is 31^5*h + 1237, which is 28629151*h + 1237, with int
    // wrap-around.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (isCollapsed != null ? isCollapsed.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the flag, then the superclass text.
    return "TransferListItemDashDividerBindingModel_{isCollapsed=" + isCollapsed
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Object object, int position) {
    // Runs before binding, so a change made after addTo is reported first.
    reportChangedBeforeBind(controller, (DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener runs first and the check second, so a change the listener makes is caught at
    // once.
    if (bindListener != null) {
      bindListener.onModelBound(TransferListItemDashDividerModel.this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void reportChangedBeforeBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void dispatchLayoutChange(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    // Calls the superclass method directly, so this cannot loop back into this class's
    // onVisibilityChanged override.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void dispatchVisibilityChange(int buffer, DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener runs before the superclass handles the state.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(TransferListItemDashDividerModel.this, object, buffer);
    }

    super.onVisibilityStateChanged(buffer, object);
  }
}
