/*
 * Describes one Epoxy list row that shows a single text value, set by label() and pushed to the
 * binding as variable 151. A controller calls addTo, which adds the model and lets the base class
 * record its state. Epoxy then calls handlePreBind, the binding setters and handlePostBind, and
 * both hooks check that nothing changed since the add. equals and hashCode cover the text by value
 * and the three optional callbacks only by presence.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.databinding.ViewDataBinding;

/**
 * TransferDetailMpDateBindingModel_
 */
public class TransferDetailDateModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, QscRowSpec {
  /**
   * Optional callbacks that may be null. equals and hashCode look only at whether each one is set.
   */
  private com.airbnb.epoxy.OnModelBoundListener modelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener unbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Filled by label(). null is allowed, and null equals only null.
   */
  private String transferDate_String;


  @Override
  public void handlePostBind(Object holder, int position) {
    bindAndNotify((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    super.addTo(holder);
    // The base class adds the model first. The next call then records its current state for the
    // bind-time checks.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    // Returns the layout resource this row inflates; it is the same for every instance.
    return 2131493479;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferDetailDateModel)) return false;
    if (!super.equals(o)) return false;
    TransferDetailDateModel that = (TransferDetailDateModel) o;
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (transferDate_String != null ? !transferDate_String.equals(that.transferDate_String) : that.transferDate_String != null) {
      return false;
    }

    return true;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    notifyVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    // Worked example with no callbacks and the label "x" (hash 120): from base hash h the result
    // is 31^5 times h plus 120, wrapping on int overflow.
    result = 31 * result + (transferDate_String != null ? transferDate_String.hashCode() : 0);
    return result;
  }


  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with this id. That case becomes an
    // exception instead of a silently dropped value.
    if (!binding.setVariable(151, transferDate_String)) {
      throw new IllegalStateException("The attribute varTransferDate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebinds only the variables that differ from the previous model; binds all of them otherwise.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another class, or null, gives nothing to compare with, so the full bind
    // runs instead.
    if (!(previousModel instanceof TransferDetailDateModel)) {
      setDataBindingVariables(binding);
      return;
    }

    TransferDetailDateModel that = (TransferDetailDateModel) previousModel;

    // Pushes the text only when it changed. "A" to "B" rebinds variable 151, while "A" to "A" or
    // null to null pushes nothing and the view keeps its text.
    if (transferDate_String != null ? !transferDate_String.equals(that.transferDate_String) : that.transferDate_String != null) {
      binding.setVariable(151, transferDate_String);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, Object holder, int position) {
    // Called before the binding setters; this catches changes made after addTo but before the row
    // was bound.
    reportChangedBeforeBind(boundModel, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    // The base class unbinds first; the listener, if set, is told afterwards.
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @SuppressWarnings("unchecked")
  public void bindAndNotify(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a listener that changes this model during the bind makes
    // this check report the given message as a failure.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void reportChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TransferDetailDateModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferDetailDateModel id(CharSequence key) {
    // Both id overloads return this class's type, so label() can follow in a chain.
    super.id(key);
    return this;
  }

  /**
   * Stores into the date field that m1 and n1 push as variable 151. As in every setter here, onMutation()
   * runs before the assignment.
   */
  @Override
  public TransferDetailDateModel label(String label) {
    onMutation();
    this.transferDate_String = label;
    return this;
  }

  @Override
  public String toString() {
    return "TransferDetailMpDateBindingModel_{"
        + "varTransferDate="
        + transferDate_String
        + "}"
        + super.toString();
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public void notifyVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener hears the new visibility state before the base class handles it.
      visibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TransferDetailDateModel show(boolean hide) {
    // Returns this typed as the subclass so the chain keeps label().
    super.show(hide);
    return this;
  }
}
