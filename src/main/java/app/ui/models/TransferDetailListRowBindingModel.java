/*
 * Epoxy row model that binds one PaymentPeriod, varPaymentInfo, into a data-binding layout, and
 * implements TransferDetailListRowBindingModelBuilder for its chained setters. equals and hashCode
 * see only whether varPaymentInfo and each listener are set. The rebind path in
 * setDataBindingVariables uses the same null test, so it pushes varPaymentInfo only when the value
 * goes from null to non-null or back. The bound listener is set through setBoundListener and
 * called from handlePostBind, ahead of the check that the model was not changed after addTo.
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
import jp.valnoria.domain.model.payment.PaymentPeriod;

public class TransferDetailListRowBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, TransferDetailListRowBindingModelBuilder {
  private OnModelBoundListener<TransferDetailListRowBindingModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<TransferDetailListRowBindingModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<TransferDetailListRowBindingModel, DataBindingHolder> visibilityListener;

  private PaymentPeriod varPaymentInfo;

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this row; it must declare the varPaymentInfo variable.
    return 2131493477;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferDetailListRowBindingModel)) return false;
    if (!super.equals(o)) return false;
    TransferDetailListRowBindingModel that = (TransferDetailListRowBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Two models holding different non-null PaymentPeriod values compare equal here, so Epoxy's
    // diff treats them as the same content.
    if ((varPaymentInfo == null) != (that.varPaymentInfo == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    // slot that always contributes 0
    _result = 31 * _result;
    // Adds 1 when varPaymentInfo is set and 0 otherwise, matching equals. With super.hashCode() as
    // 0 and no listeners, the result is 0 without it and 1 with it.
    _result = 31 * _result + (varPaymentInfo != null ? 1 : 0);
    return _result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // The full bind pushes the current value unconditionally, and throws if the layout lacks the
    // variable.
    if (!dataBinding.setVariable(143, varPaymentInfo)) {
      throw new IllegalStateException("The attribute varPaymentInfo was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof TransferDetailListRowBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    TransferDetailListRowBindingModel that = (TransferDetailListRowBindingModel) previousModel;
    // A change from one non-null PaymentPeriod to another is not pushed on this path, so the
    // layout variable keeps the earlier value.
    if ((varPaymentInfo == null) != (that.varPaymentInfo == null)) {
      dataBinding.setVariable(143, varPaymentInfo);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // Runs before the mutation check, so changes the listener makes are caught too.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataBindingHolder,
                            int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TransferDetailListRowBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferDetailListRowBindingModel setLabelId(CharSequence key) {
    // Epoxy derives the numeric id from the key, so equal keys give equal ids.
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "TransferDetailListRowBindingModel_{"
        + "varPaymentInfo=" + varPaymentInfo
        + "}" + super.toString();
  }

  @Override
  public TransferDetailListRowBindingModel setBoundListener(
      OnModelBoundListener<TransferDetailListRowBindingModel, DataBindingHolder> boundListener) {
    // Turning the listener from null to non-null changes equals and hashCode, so setting it counts
    // as a mutation.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                  int visibleWidth, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TransferDetailListRowBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records state after registration, for handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public TransferDetailListRowBindingModel setVarPaymentInfo(PaymentPeriod varPaymentInfo) {
    // onMutation comes first so Epoxy can flag a change to a model it already holds.
    onMutation();
    this.varPaymentInfo = varPaymentInfo;
    return this;
  }
}
