/*
 * Describes a header row for a transfer-detail list in Epoxy that binds one string, varDataKey,
 * into a data-binding layout. A full bind sets it and throws if the layout lacks the variable; a
 * diff bind sets it only when it changed. Callers can attach a bind listener through
 * setOnBindListener, and dispatchBind runs it after each bind and before the base class's check
 * that the model was not mutated since being added. equals and hashCode use varDataKey by value
 * and the listeners only by presence.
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

public class TransferDetailListHeaderBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, BindListenerModelBuilder {

  /**
   * Set through setOnBindListener and run from dispatchBind; only whether it is set affects equals
   * and hashCode.
   */
  private OnModelBoundListener<TransferDetailListHeaderBindingModel, DataBindingHolder> bindListener;
  private OnModelUnboundListener<TransferDetailListHeaderBindingModel, DataBindingHolder> unbindListener;
  private OnModelVisibilityStateChangedListener<TransferDetailListHeaderBindingModel, DataBindingHolder> visibilityStateListener;
  /**
   * String bound into the layout; null is allowed and compared null-safely.
   */
  private String varDataKey;

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    dispatchBind(holder, position);
  }

  @Override
  protected int getDefaultLayout() {
    // Resource id of the layout Epoxy inflates for this row.
    return 2131493474;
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
    if (!(o instanceof TransferDetailListHeaderBindingModel)) return false;
    // The base class compares shared state such as the id before the fields below.
    if (!super.equals(o)) return false;
    TransferDetailListHeaderBindingModel that = (TransferDetailListHeaderBindingModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    // Null-safe: two null keys are equal, and null never equals a non-null key.
    if (varDataKey != null ? !varDataKey.equals(that.varDataKey) : that.varDataKey != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    // varDataKey adds its full hash, while listeners add only 1 or 0, so attaching a bind listener
    // also changes the hash.
    return 31 * 31 * result + (varDataKey != null ? varDataKey.hashCode() : 0);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false if the layout has no variable for this id, so a layout without it
    // fails on the first full bind.
    if (!binding.setVariable(126, varDataKey)) {
      throw new IllegalStateException("The attribute varDataKey was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // No previous header to diff against, so the variable is set in full and the method returns
    // early.
    if (!(previousModel instanceof TransferDetailListHeaderBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    TransferDetailListHeaderBindingModel that = (TransferDetailListHeaderBindingModel) previousModel;
    // Rebinds only on change, e.g. "a" to "b" sets the variable, while "a" to "a" or null to null
    // skips it.
    if (varDataKey != null ? !varDataKey.equals(that.varDataKey) : that.varDataKey != null) {
      binding.setVariable(126, varDataKey);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    dispatchBindWithHolder(holder, object, position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The listener is told after the base class has unbound the holder.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  public void dispatchBind(DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }

    // Runs after the listener, so a listener that mutates this model is reported as a change
    // during the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void dispatchBindWithHolder(EpoxyViewHolder holder, DataBindingHolder previousModel, int position) {
    // Fails before binding if the model changed after being added to a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TransferDetailListHeaderBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferDetailListHeaderBindingModel key(CharSequence key) {
    // The key goes to the base CharSequence id overload and becomes the model's id.
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "TransferDetailListHeaderBindingModel_{"
        + "varDataKey=" + varDataKey
        + "}" + super.toString();
  }

  @Override
  public TransferDetailListHeaderBindingModel setOnBindListener(OnModelBoundListener<TransferDetailListHeaderBindingModel, DataBindingHolder> bindListener) {
    // Attaching a listener where none was set changes equals and hashCode, so onMutation runs
    // first to let the base class reject the change once the model is in a controller.
    onMutation();
    this.bindListener = bindListener;
    return this;
  }

  public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int heightInPx, DataBindingHolder holder) {
    // Forwards to the base class only; no listener is offered for percentage updates.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, heightInPx, holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Comes after super.addTo so that the model is already in the controller before debug
    // validation is set up.
    addWithDebugValidation(controller);
  }

  public void dispatchVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    // The listener is notified before the base class handles the state change.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TransferDetailListHeaderBindingModel show(boolean show) {
    super.show(show);
    return this;
  }
}
