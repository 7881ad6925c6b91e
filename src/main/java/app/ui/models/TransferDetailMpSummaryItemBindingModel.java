/*
 * Epoxy model that binds two data values into a data-binding layout and passes bind, unbind and
 * visibility callbacks to optional listeners. The builder setters store the values, each calling
 * onMutation() first. Epoxy then calls setDataBindingVariables, and the overload that takes a
 * previous model pushes only values that changed. The pre-bind and post-bind hooks both check that
 * the model has not changed since it was added, and the visibility hooks call the listener before
 * the superclass. equals and hashCode decide whether Epoxy treats an updated model as changed.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.databinding.ViewDataBinding;

/**
 * The SectionHeaderModelBuilder setters setHeaderValue and setPayload write varDataKey1 and
 * varDataKey2.
 */
public class TransferDetailMpSummaryItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, SectionHeaderModelBuilder {
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  /**
   * Set by setHeaderValue and bound to layout variable 127.
   */
  private Object varDataKey1;

  /**
   * Notified from unbind, after the superclass unbind has run.
   */
  private com.airbnb.epoxy.OnModelUnboundListener visibilityStateListener;

  /**
   * Set by setPayload and bound to layout variable 128.
   */
  private Object varDataKey2;

  /**
   * Called by dispatchVisibilityChanged before the superclass handles a visibility state change.
   */
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;

  @Override
  public void handlePostBind(Object holder, int position) {
    // Runs the bound listener, then checks that the model's state has not changed.
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493481;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;}
    if (!(o instanceof TransferDetailMpSummaryItemBindingModel)) {
      return false;}
    if (!super.equals(o)) {
      return false;}
    TransferDetailMpSummaryItemBindingModel that = (TransferDetailMpSummaryItemBindingModel) o;
    // Listeners count only by whether they are set, so two models holding different non-null
    // listeners of each kind are still equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // The two data values are compared with equals; hashCode counts only whether they are set.
    if (varDataKey1 != null ? !varDataKey1.equals(that.varDataKey1) : that.varDataKey1 != null) {
      return false;
    }
    if (varDataKey2 != null ? !varDataKey2.equals(that.varDataKey2) : that.varDataKey2 != null) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityChanged(float arg0, float arg1, int arg2, int arg3, DataBindingHolder holder) {
    bindWithSize(arg0, arg1, arg2, arg3, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int percentVisible, DataBindingHolder holder) {
    dispatchVisibilityChanged(percentVisible, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals: listeners and data values each add only 1 or 0, so equal models always get
    // the same hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // unused slot, always 0
    result = 31 * result;
    result = 31 * result + (varDataKey1 != null ? 1 : 0);
    result = 31 * result + (varDataKey2 != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // The layout must declare each variable. If 127 is missing, the exception is thrown before 128
    // is tried.
    if (!dataBinding.setVariable(127, varDataKey1)) {
      throw new IllegalStateException("The attribute varDataKey1 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(128, varDataKey2)) {
      throw new IllegalStateException("The attribute varDataKey2 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A previous model of another class gets a full bind. Otherwise a value is pushed only when it
   * differs from the previous one, and M's result is ignored, so this path never throws.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof TransferDetailMpSummaryItemBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    TransferDetailMpSummaryItemBindingModel that = (TransferDetailMpSummaryItemBindingModel) previousModel;
    // Example: previous "a" and new "a" pushes nothing, while previous "a" and new null pushes
    // null.
    if (varDataKey1 != null ? !varDataKey1.equals(that.varDataKey1) : that.varDataKey1 != null) {
      dataBinding.setVariable(127, varDataKey1);
    }
    if (varDataKey2 != null ? !varDataKey2.equals(that.varDataKey2) : that.varDataKey2 != null) {
      dataBinding.setVariable(128, varDataKey2);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder arg1, Object holder, int position) {
    // Only validates; unlike handlePostBind, it calls no listener.
    dispatchBindSkipped(arg1, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (visibilityStateListener != null) {
      visibilityStateListener.onModelUnbound(this, holder);}
  }

  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);}
    // The check runs after the listener, so a listener that mutates the model during bind is
    // reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void dispatchBindSkipped(com.airbnb.epoxy.EpoxyViewHolder arg1, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TransferDetailMpSummaryItemBindingModel id(long arg0) {
    // Returns this so builder calls can be chained with this model's own type.
    super.id(arg0);
    return this;
  }

  @Override
  public TransferDetailMpSummaryItemBindingModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    // Prints the data values first, then appends the superclass's text after the closing brace.
    return "TransferDetailMpSummaryItemBindingModel_{"
        + "varDataKey1=" + varDataKey1
        + ", varDataKey2=" + varDataKey2
        + "}"
        + super.toString();
  }

  @Override
  public TransferDetailMpSummaryItemBindingModel setHeaderValue(Object data) {
    // If onMutation() throws, the field keeps its old value.
    onMutation();
    this.varDataKey1 = data;
    return this;
  }

  @Override
  public TransferDetailMpSummaryItemBindingModel setPayload(Object data) {
    onMutation();
    this.varDataKey2 = data;
    return this;
  }

  /**
   * Like the other setters, calls onMutation() before writing the field.
   */
  @Override
  public TransferDetailMpSummaryItemBindingModel setBoundListener(com.airbnb.epoxy.OnModelBoundListener boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  public void bindWithSize(float arg0, float arg1, int arg2, int arg3, DataBindingEpoxyModel.DataBindingHolder arg4) {
    // Passes the visible size straight to the superclass, with no listener involved.
    super.onVisibilityChanged(arg0, arg1, arg2, arg3, arg4);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController arg0) {
    // Adds the model to the controller first, then runs the debug validation against that
    // controller.
    super.addTo(arg0);
    addWithDebugValidation(arg0);
  }

  public void dispatchVisibilityChanged(int percentVisible, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      // The listener sees the new state before the superclass handler runs.
      visibilityListener.onVisibilityStateChanged(this, holder, percentVisible);}
    super.onVisibilityStateChanged(percentVisible, holder);
  }

  @Override
  public TransferDetailMpSummaryItemBindingModel show(boolean arg0) {
    // Returns this for chaining, like id and withId.
    super.show(arg0);
    return this;
  }
}
