/*
 * Binds one click listener into its row layout through Android data binding, as an Epoxy model.
 * Epoxy compares models with equals and hashCode to decide whether a row must be rebound. When the
 * model is rebound over a previous model of this class, only variables whose comparison differs
 * are pushed to the binding. Optional bound, unbound and visibility callbacks run around the base
 * class calls, and each bind is bracketed by checks that the model's state has not changed since
 * it was added to a controller.
 */
package app.ui.models;

import jp.valnoria.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public class CashFlowNoSelectedStoreBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private com.airbnb.epoxy.OnModelBoundListener<CashFlowNoSelectedStoreBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private com.airbnb.epoxy.OnModelUnboundListener<CashFlowNoSelectedStoreBindingModel, DataBindingEpoxyModel.DataBindingHolder> detachListener;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<CashFlowNoSelectedStoreBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  private android.view.View.OnClickListener listener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.app_cash_flow_no_selected_store_item_layout;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CashFlowNoSelectedStoreBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CashFlowNoSelectedStoreBindingModel that = (CashFlowNoSelectedStoreBindingModel) o;
    // Callbacks and the click listener count only by presence: swapping one non-null listener for
    // another leaves two models equal, so Epoxy sees no change.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((detachListener == null) != (that.detachListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Listeners add 1 when set and 0 otherwise, each step multiplying by 31, with int overflow
    // wrapping silently. With a base hash of 0 and only boundListener set, that 1 is multiplied by
    // 31 four more times, giving 923521.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // empty slot, contributes nothing but the factor
    result = 31 * result;
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout has no variable with this id, and that case
    // throws, so the mismatch fails at bind time.
    if (!dataBinding.setVariable(BR.listener, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding "
          + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in "
          + "the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel<?> previousModel) {
    // A null previous model also fails instanceof, so every variable is set from scratch.
    if (!(previousModel instanceof CashFlowNoSelectedStoreBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    CashFlowNoSelectedStoreBindingModel that = (CashFlowNoSelectedStoreBindingModel) previousModel;
    // Same presence rule as equals: a change from one non-null listener to another is not written,
    // so the binding keeps the listener it already holds.
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(BR.listener, this.listener);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The detach callback runs only after the base unbind has completed.
    super.unbind(holder);
    if (detachListener != null) {
      detachListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The callback runs before the validation, so changes it makes to the model are covered by the
    // check that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder,
              visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public CashFlowNoSelectedStoreBindingModel show(boolean shown) {
    super.show(shown);
    return this;
  }


  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public CashFlowNoSelectedStoreBindingModel setListener(View.OnClickListener listener) {
    // onMutation is called before the field is written, so the base class sees the change before
    // it happens.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void addTo(
      com.airbnb.epoxy.EpoxyController controller) {
    // The model is added to the controller first, and the debug validation step then runs against
    // that same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public CashFlowNoSelectedStoreBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "CashFlowNoSelectedStoreBindingModel_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }

}
