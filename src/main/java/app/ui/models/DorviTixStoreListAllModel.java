/*
 * Describes one Epoxy list row with a selected flag and a click listener, set by isSelected() and
 * listener() and pushed to the binding as variables 56 and 66. A controller calls addTo, which
 * adds the model and lets the base class record its state. Epoxy then calls handlePreBind, the
 * binding setters and handlePostBind, and both hooks check that nothing changed since the add.
 * equals and hashCode cover the flag by value and each listener only by whether it is set. A
 * partial rebind pushes only what those comparisons see as changed.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * DorviTixStoreListAllBindingModel_
 */
public class DorviTixStoreListAllModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel {
  /**
   * Three states: TRUE, FALSE or null. null and FALSE compare unequal in equals.
   */
  private Boolean selected_Boolean;
  private com.airbnb.epoxy.OnModelBoundListener modelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener unbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Compared only by presence, so two rows with different non-null listeners count as equal.
   */
  private View.OnClickListener listener_OnClickListener;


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
    return 2131493439;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DorviTixStoreListAllModel)) return false;
    if (!super.equals(o)) return false;
    DorviTixStoreListAllModel that = (DorviTixStoreListAllModel) o;
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (selected_Boolean != null ? !selected_Boolean.equals(that.selected_Boolean) : that.selected_Boolean != null) {
      return false;
    }
    if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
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
    // Boolean hashes are 1231 for TRUE and 1237 for FALSE, and null gives 0. Example with no
    // optional listeners, isSelected(TRUE) and a click listener set: from base hash h the result
    // is 31^6 times h, plus 31 times 1231, plus 1, wrapping on int overflow.
    result = 31 * result + (selected_Boolean != null ? selected_Boolean.hashCode() : 0);
    result = 31 * result + (listener_OnClickListener != null ? 1 : 0);
    return result;
  }


  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A full bind pushes the flag before the listener. If the layout lacks variable 56, the
    // exception stops the bind before 66 is tried.
    if (!binding.setVariable(56, selected_Boolean)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(66, listener_OnClickListener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebinds only the variables that differ from the previous model; binds all of them otherwise.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another class, or null, gives nothing to compare with, so the full bind
    // runs instead.
    if (!(previousModel instanceof DorviTixStoreListAllModel)) {
      setDataBindingVariables(binding);
      return;
    }

    DorviTixStoreListAllModel that = (DorviTixStoreListAllModel) previousModel;

    if (selected_Boolean != null ? !selected_Boolean.equals(that.selected_Boolean) : that.selected_Boolean != null) {
      binding.setVariable(56, selected_Boolean);
    }
    // Only a change in presence pushes the listener. Going from null to a listener pushes it, but
    // swapping one non-null listener for another pushes nothing, and the binding keeps the earlier
    // one.
    if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
      binding.setVariable(66, listener_OnClickListener);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, Object holder, int position) {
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
    // Called before the binding setters; this catches changes made after addTo but before the row
    // was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DorviTixStoreListAllModel id(long id) {
    // Only this id overload is narrowed here. id(CharSequence) comes from the base class and
    // returns its type, so a chain starting with it loses isSelected() and listener().
    super.id(id);
    return this;
  }

  /**
   * Accepts null, which a later full bind pushes as variable 56. onMutation() runs before the assignment.
   */
  public DorviTixStoreListAllModel isSelected(Boolean isSelected) {
    onMutation();
    this.selected_Boolean = isSelected;
    return this;
  }

  @Override
  public String toString() {
    return "DorviTixStoreListAllBindingModel_{"
        + "isSelected="
        + selected_Boolean
        + ", listener="
        + listener_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * Accepts null. As with isSelected, onMutation() precedes the assignment.
   */
  public DorviTixStoreListAllModel listener(View.OnClickListener listener) {
    onMutation();
    this.listener_OnClickListener = listener;
    return this;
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
  public DorviTixStoreListAllModel show(boolean hide) {
    // Returns this typed as the subclass so the chain keeps its setters.
    super.show(hide);
    return this;
  }
}
