/*
 * An Epoxy list item that holds one header value and puts it into its layout's data-binding
 * variable. A controller adds it through addTo, and then Epoxy calls handlePreBind,
 * setDataBindingVariables, handlePostBind and, later, unbind and the visibility callbacks, each of
 * which passes the event on to an optional listener. Each setter calls onMutation before it
 * changes a field. equals and hashCode let Epoxy diff old and new models.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public class TransferDetailSectionHeaderModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, BoundListenerBuilder {
  /**
   * Called from handlePostBind and set through setOnBoundListener; equals and hashCode only look
   * at whether it is null.
   */
  private com.airbnb.epoxy.OnModelBoundListener<TransferDetailSectionHeaderModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  /**
   * Called in unbind, after the base class has unbound the holder.
   */
  private com.airbnb.epoxy.OnModelUnboundListener<TransferDetailSectionHeaderModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  /**
   * Told of each visibility state before the base class handles it.
   */
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TransferDetailSectionHeaderModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  /**
   * The only bound value, set by setData; it may be null.
   */
  private Object headerValue;

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131493480;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferDetailSectionHeaderModel)) {
      return false;
    }
    // The base class compares its own state before the fields of this class.
    if (!super.equals(o)) {
      return false;
    }
    TransferDetailSectionHeaderModel that = (TransferDetailSectionHeaderModel) o;
    // A listener counts only as present or absent, so two models with different non-null listeners
    // still compare equal and cause no rebind.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // headerValue is compared by value.
    if ((headerValue != null ? !headerValue.equals(that.headerValue) : that.headerValue != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the same fields and the same rules as equals, so equal models always hash
    // alike.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // includes an always-empty slot before the header value
    result = 31 * 31 * result + (headerValue != null ? headerValue.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 127: binding variable id of varDataKey1
    if (!binding.setVariable(127, headerValue)) {
      throw new IllegalStateException("The attribute varDataKey1 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // With no earlier model of this type to compare against, every variable is set.
    if (!(previousModel instanceof TransferDetailSectionHeaderModel)) {
      setDataBindingVariables(binding);
      return;
    }
    TransferDetailSectionHeaderModel that = (TransferDetailSectionHeaderModel) previousModel;
    // Only variables whose check differs are set again, and the checks match equals.
    if ((headerValue != null ? !headerValue.equals(that.headerValue) : that.headerValue != null)) {
      binding.setVariable(127, headerValue);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // This runs after the listener, so a listener that changes the model during the bind fails the
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Catches changes made after addTo but before the bind begins.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TransferDetailSectionHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferDetailSectionHeaderModel withId(CharSequence key) {
    // Passes the key to the base id overload that takes a CharSequence.
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "TransferDetailMpSectionHeaderBindingModel_{"
        + "varDataKey1=" + headerValue
        + "}"
        + super.toString();
  }

  /**
   * Sets the listener called after this model is bound; null clears it.
   */
  @Override
  public TransferDetailSectionHeaderModel setOnBoundListener(
      com.airbnb.epoxy.OnModelBoundListener listener) {
    // onMutation runs before the assignment, so the base class can see a change made after the
    // model was added to a controller.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float modelWidth, float modelHeight,
      int parentViewWidth, int parentViewHeight, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(modelWidth, modelHeight, parentViewWidth, parentViewHeight, holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the added state that the later validateStateHasNotChangedSinceAdded calls compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    // The listener is called before the base class handles the new state.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TransferDetailSectionHeaderModel show(boolean show) {
    // Passing false keeps the model in the list but hides it.
    super.show(show);
    return this;
  }

  @Override
  public TransferDetailSectionHeaderModel setData(Object headerValue) {
    // Like the other setters, onMutation runs first; any object, including null, is accepted and
    // later passed unchanged to setVariable.
    onMutation();
    this.headerValue = headerValue;
    return this;
  }
}
