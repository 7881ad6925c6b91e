/*
 * Describes one cash-flow row for an Epoxy list that uses data binding: it holds a CashFlowEntity
 * and two Boolean flags and copies them into the layout's binding variables when bound. Bind,
 * unbind and visibility-state callbacks are passed to optional listeners. Setters call
 * onMutation() so Epoxy can object to changes after the model is added. addTo enables Epoxy's
 * debug validation, which dispatchBind and dispatchBindSkipped later check. equals and hashCode
 * compare the data fields by value but the listeners only by whether they are set.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.databinding.ViewDataBinding;

import app.veltatix.CashFlowEntity;

public class CashFlowItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel {
  /**
   * Row data, compared and hashed by value, so CashFlowEntity's own equals and hashCode decide
   * whether the row counts as changed.
   */
  private CashFlowEntity cashFlow;

  /**
   * Called from dispatchBind after each bind. Only its presence, not which listener it is, counts
   * in equals and hashCode.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private Boolean showTopLine;

  /**
   * Holds the OnModelUnboundListener that unbind calls after the superclass unbind.
   */
  private com.airbnb.epoxy.OnModelUnboundListener visibilityStateListener;

  private Boolean showDate;

  /**
   * Called by dispatchVisibilityChanged before the superclass handles the new visibility state.
   */
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;

  @Override
  public void handlePostBind(Object holder, int position) {
    // Epoxy calls this after binding. The cast throws ClassCastException for any other holder
    // type.
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout id that Epoxy inflates for this model unless another layout is set.
    return 2131493366;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;}
    if (!(o instanceof CashFlowItemBindingModel)) {
      return false;}
    // The base model state is compared before the fields of this class.
    if (!super.equals(o)) {
      return false;}
    CashFlowItemBindingModel that = (CashFlowItemBindingModel) o;
    // Listeners count only by whether they are set, so two models with different non-null
    // listeners still compare equal here.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Null-safe value comparison: equal when both are null, otherwise decided by the field's own
    // equals.
    if (cashFlow != null ? !cashFlow.equals(that.cashFlow) : that.cashFlow != null) {
      return false;
    }
    if (showTopLine != null ? !showTopLine.equals(that.showTopLine) : that.showTopLine != null) {
      return false;
    }
    if (showDate != null ? !showDate.equals(that.showDate) : that.showDate != null) {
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
    // Uses the same fields and the same presence-only rule for listeners as equals, so equal
    // models get equal hashes. With super hash h and every field and listener null, the seven
    // multiply steps give h·31^7, which wraps on int overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // unused slot, always 0
    result = 31 * result;
    result = 31 * result + (cashFlow != null ? cashFlow.hashCode() : 0);
    result = 31 * result + (showTopLine != null ? showTopLine.hashCode() : 0);
    result = 31 * result + (showDate != null ? showDate.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout has no variable with this id. The first miss
    // throws, so any variables after it stay unset.
    if (!dataBinding.setVariable(13, cashFlow)) {
      throw new IllegalStateException("The attribute cashFlow was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(147, showTopLine)) {
      throw new IllegalStateException("The attribute varShowTopLine was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(146, showDate)) {
      throw new IllegalStateException("The attribute varShowDate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A null previous model or one of another class gets the full bind, which also checks that
    // each variable exists.
    if (!(previousModel instanceof CashFlowItemBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    CashFlowItemBindingModel that = (CashFlowItemBindingModel) previousModel;
    // Only values that differ from the previous model are pushed, so an unchanged row rebinds
    // nothing. Return values are not checked on this path.
    if (cashFlow != null ? !cashFlow.equals(that.cashFlow) : that.cashFlow != null) {
      dataBinding.setVariable(13, cashFlow);
    }
    if (showTopLine != null ? !showTopLine.equals(that.showTopLine) : that.showTopLine != null) {
      dataBinding.setVariable(147, showTopLine);
    }
    if (showDate != null ? !showDate.equals(that.showDate) : that.showDate != null) {
      dataBinding.setVariable(146, showDate);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder arg1, Object holder, int position) {
    // Epoxy calls this before binding. It only checks that the model's state has not changed since
    // it was added.
    dispatchBindSkipped(arg1, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The superclass unbind runs first, then the listener gets the same holder.
    super.unbind(holder);
    if (visibilityStateListener != null) {
      visibilityStateListener.onModelUnbound(this, holder);}
  }

  /**
   * Every setter calls onMutation() before writing its field and returns this for chaining.
   */
  public CashFlowItemBindingModel setCashFlow(CashFlowEntity data) {
    onMutation();
    this.cashFlow = data;
    return this;
  }

  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);}
    // Runs after the bound listener, so a change made inside that listener is reported with this
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void dispatchBindSkipped(com.airbnb.epoxy.EpoxyViewHolder arg1, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CashFlowItemBindingModel id(long arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public String toString() {
    return "CashFlowItemBindingModel_{"
        + "cashFlow=" + cashFlow
        + ", varShowTopLine=" + showTopLine
        + ", varShowDate=" + showDate
        + "}"
        + super.toString();
  }

  public CashFlowItemBindingModel setIdSequence(CharSequence key) {
    // Sets the id from a CharSequence key through the base id(CharSequence) and returns this
    // subtype for chaining.
    super.id(key);
    return this;
  }

  public void bindWithSize(float arg0, float arg1, int arg2, int arg3, DataBindingEpoxyModel.DataBindingHolder arg4) {
    // Forwards size-based visibility updates straight to the superclass. No listener is called on
    // this path.
    super.onVisibilityChanged(arg0, arg1, arg2, arg3, arg4);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController arg0) {
    super.addTo(arg0);
    // The debug-validation step records the model's hash code, which the later validate calls
    // compare against. A change to anything that hashCode ignores therefore passes that check.
    addWithDebugValidation(arg0);
  }

  public void dispatchVisibilityChanged(int percentVisible, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      // The listener runs before the superclass updates its visibility handling.
      visibilityListener.onVisibilityStateChanged(this, holder, percentVisible);}
    super.onVisibilityStateChanged(percentVisible, holder);
  }

  @Override
  public CashFlowItemBindingModel show(boolean arg0) {
    super.show(arg0);
    return this;
  }

  public CashFlowItemBindingModel setShowDate(Boolean show) {
    onMutation();
    // Boxed Boolean, so null is accepted and passed to the layout unchanged.
    this.showDate = show;
    return this;
  }

  public CashFlowItemBindingModel setShowTopLine(Boolean show) {
    onMutation();
    this.showTopLine = show;
    return this;
  }
}
