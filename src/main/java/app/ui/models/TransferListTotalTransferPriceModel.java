/*
 * Describes an Epoxy list row that binds a single nullable Long, varTotalTransferPrice, into the
 * transfer list's total price layout. setTimestamp stores that value and onBind stores a bind
 * listener, both after onMutation. addTo records the model's hash, and the bind hooks check it
 * again. A full bind sets the one variable and throws if the layout lacks it; a bind against a
 * previous model of this class sets it only when the value changed.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;
import jp.valnoria.BR;
import app.R;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * IdItemModelBuilder supplies the id, setTimestamp, show and onBind builder methods implemented
 * here, each returning this.
 */
public class TransferListTotalTransferPriceModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, IdItemModelBuilder {
  /**
   * The hooks are compared only by presence in equals and hashCode; of the three, only
   * bindListener has a setter in this class.
   */
  private OnModelBoundListener<TransferListTotalTransferPriceModel, DataBindingEpoxyModel.DataBindingHolder> bindListener;

  private OnModelUnboundListener<TransferListTotalTransferPriceModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  private OnModelVisibilityStateChangedListener<TransferListTotalTransferPriceModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangeListener;

  /**
   * Passed to the layout as a boxed Long; null is bound as is.
   */
  private Long varTotalTransferPrice;

  /**
   * Calls the listener stored by onBind, if any, then checks that the hash recorded by addTo is
   * unchanged, so a listener that mutates the model is reported.
   */
  public void onBindInternal(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Catches edits made between addTo and bind, with its own message.
   */
  public void validateChangeBeforeBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateChangeBeforeBind(viewHolder, holder, position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    onBindInternal(holder, position);
  }

  /**
   * Notifies the visibility state listener, then the base model.
   */
  public void bindWithVisibility(int position, DataBindingEpoxyModel.DataBindingHolder holder) {
    // The listener, if set, sees the visibility state before the base model.
    OnModelVisibilityStateChangedListener<TransferListTotalTransferPriceModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangeListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, position);
    }
    super.onVisibilityStateChanged(position, holder);
  }

  public TransferListTotalTransferPriceModel() {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    bindWithVisibility(visibilityState, holder);
  }

  /**
   * Throws IllegalStateException if the layout has no variable with this BR id, because
   * setVariable returns false in that case.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
    if (!viewDataBinding.setVariable(BR.varTotalTransferPrice, varTotalTransferPrice)) {
      throw new IllegalStateException("The attribute varTotalTransferPrice was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Falls back to the full bind when the previous model is of another class; otherwise the price
   * is set only when it differs. Example: a previous value of 1500L and a new value of 1500L set
   * nothing, while 1500L followed by null sets null.
   */
  @Override
  @SuppressWarnings({"unchecked"})
  protected void setDataBindingVariables(ViewDataBinding viewDataBinding,
      EpoxyModel previousModel) {
    if (!(previousModel instanceof TransferListTotalTransferPriceModel)) {
      setDataBindingVariables(viewDataBinding);
      return;
    }
    TransferListTotalTransferPriceModel that = (TransferListTotalTransferPriceModel) previousModel;
    if((varTotalTransferPrice != null ? !varTotalTransferPrice.equals(that.varTotalTransferPrice) : that.varTotalTransferPrice != null)) {
      viewDataBinding.setVariable(BR.varTotalTransferPrice, varTotalTransferPrice);
    }
  }

  /**
   * The base model unbinds first, then the unbind listener is told.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public TransferListTotalTransferPriceModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferListTotalTransferPriceModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The single data field is written after onMutation, which lets the base model report a change
   * to a model already added to a controller.
   */
  @Override
  public TransferListTotalTransferPriceModel setTimestamp(Long varTotalTransferPrice) {
    onMutation();
    this.varTotalTransferPrice = varTotalTransferPrice;
    return this;
  }

  @Override
  public TransferListTotalTransferPriceModel show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Because equals counts only whether a bind listener is set, adding one makes this model unequal
   * to an otherwise identical model without one.
   */
  @Override
  public TransferListTotalTransferPriceModel onBind(
      OnModelBoundListener<TransferListTotalTransferPriceModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.bindListener = listener;
    return this;
  }

  @Override
  public String toString() {
    return "TransferListTotalTransferPriceBindingModel_{"
        + "varTotalTransferPrice=" + varTotalTransferPrice
        + "}"
        + super.toString();
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Records the hash right after adding, and the bind hooks compare against that recorded value.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Equal when the base model is equal, the hooks match by presence, and the prices are equal with
   * nulls matching.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferListTotalTransferPriceModel)) return false;
    if (!super.equals(o)) return false;
    TransferListTotalTransferPriceModel that = (TransferListTotalTransferPriceModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false; 
    if ((unbindListener == null) != (that.unbindListener == null)) return false; 
    if ((visibilityChangeListener == null) != (that.visibilityChangeListener == null)) return false; 
    if (varTotalTransferPrice != null ? !varTotalTransferPrice.equals(that.varTotalTransferPrice) : that.varTotalTransferPrice != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Example starting from a base hash h, with no hooks and a price of 1500L: the three hook
    // steps give 31^3·h, the empty slot gives 31^4·h, and the price step gives 31^5·h + 1500,
    // because Long.hashCode of a small non-negative value equals the value. Overflow wraps as int
    // arithmetic does.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangeListener != null ? 1 : 0);
    // slot without a value
    result = 31 * result;
    result = 31 * result + (varTotalTransferPrice != null ? varTotalTransferPrice.hashCode() : 0);
    return result;
  }

  /**
   * The layout must declare varTotalTransferPrice, or a full bind throws.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_epoxy_transfer_list_total_transfer_price;
  }
}
