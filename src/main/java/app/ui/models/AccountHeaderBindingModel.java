/*
 * Describes one Epoxy list item whose layout receives a name string and a click listener through
 * data binding. Setters record a mutation, then store the value. At bind time,
 * setDataBindingVariables either pushes both variables or, given the previously bound model, only
 * those that differ. Bind, unbind and visibility callbacks go to optional listeners held in fields
 * and to the base class, and binding checks that the model was not changed after being added to a
 * controller. Because equals and hashCode drive Epoxy's diffing, they decide when a rebind
 * happens.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy data-binding model with two layout variables, name and clickListener. Both have a
 * setter in this class.
 */
public class AccountHeaderBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Each listener is optional, and every dispatch method checks it for null before calling it.
   */
  private OnModelBoundListener<AccountHeaderBindingModel, DataBindingHolder> bindListener;
  private OnModelUnboundListener<AccountHeaderBindingModel, DataBindingHolder> unbindListener;
  private OnModelVisibilityStateChangedListener<AccountHeaderBindingModel, DataBindingHolder> visibilityStateListener;
  private String name;
  private View.OnClickListener clickListener;

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    dispatchBind(holder, position);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493357;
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
    if (!(o instanceof AccountHeaderBindingModel)) return false;
    if (!super.equals(o)) return false;
    AccountHeaderBindingModel that = (AccountHeaderBindingModel) o;
    // Listeners count only by whether they are set, so two models whose click listeners are
    // different non-null objects still compare equal. Only name is compared by value.
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals: each listener adds 1 or 0 by presence, so replacing one non-null
    // listener with another leaves the hash unchanged.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * 31 * result + (name != null ? name.hashCode() : 0);
    return 31 * result + (clickListener != null ? 1 : 0);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with this id. Throwing here
    // exposes a layout and model mismatch at the first bind instead of leaving the view unfilled.
    if (!binding.setVariable(74, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(66, clickListener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // Without a previous model of this type there is nothing to diff against, so every variable is
    // pushed.
    if (!(previousModel instanceof AccountHeaderBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    AccountHeaderBindingModel that = (AccountHeaderBindingModel) previousModel;
    // Only changed values are pushed; for example, with name "A" before and "A" now, the name
    // variable is left as it is.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.setVariable(74, name);
    }
    // Matching equals, the listener is pushed only when it appears or disappears, so a new
    // non-null listener replacing an old one is not sent to the binding here.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(66, clickListener);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    dispatchBindWithHolder(holder, object, position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base class unbinds first, then the listener is told.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  public void dispatchBind(DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }

    // The check runs after the listener, so a listener that changes the model during bind is
    // reported with this message for the position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void dispatchBindWithHolder(EpoxyViewHolder holder, DataBindingHolder previousModel, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AccountHeaderBindingModel id(long id) {
    // Returns this type so id can chain with setName and setClickListener.
    super.id(id);
    return this;
  }

  public AccountHeaderBindingModel setName(String name) {
    // onMutation runs before the field changes, so the base class notes the change that the later
    // state validation checks.
    onMutation();
    this.name = name;
    return this;
  }

  public AccountHeaderBindingModel setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public String toString() {
    return "AccountHeaderBindingModel_{"
        + "name=" + name
        + ", listener=" + clickListener
        + "}" + super.toString();
  }

  public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int heightInPx, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, heightInPx, holder);
  }

  public void dispatchVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    // The listener hears the new state before the base class handles it.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The debug validation runs only after the base add has finished, using the same controller.
    addWithDebugValidation(controller);
  }

  @Override
  public AccountHeaderBindingModel show(boolean show) {
    // Returns this type so the call can keep chaining with the setters.
    super.show(show);
    return this;
  }
}
