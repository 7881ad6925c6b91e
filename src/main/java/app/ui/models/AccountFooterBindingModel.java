/*
 * Describes a footer row for an Epoxy list that inflates a fixed data-binding layout and binds no
 * variables. Epoxy calls handlePreBind before binding and handlePostBind after it; each goes
 * through a dispatch method that runs the base class's check that the model was not changed after
 * being added. Bind, unbind and visibility-state listeners fire only when set. equals and hashCode
 * count each listener only by whether it is set, and these values feed Epoxy's change detection.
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

public class AccountFooterBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TitledModelBuilder {

  /**
   * Optional callback run from dispatchBind after each bind; only whether it is set affects equals
   * and hashCode.
   */
  private OnModelBoundListener<AccountFooterBindingModel, DataBindingHolder> bindListener;
  private OnModelUnboundListener<AccountFooterBindingModel, DataBindingHolder> unbindListener;
  private OnModelVisibilityStateChangedListener<AccountFooterBindingModel, DataBindingHolder> visibilityStateListener;

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    dispatchBind(holder, position);
  }

  @Override
  protected int getDefaultLayout() {
    // Resource id of the layout Epoxy inflates for this row.
    return 2131493356;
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
    if (!(o instanceof AccountFooterBindingModel)) return false;
    // The base class compares shared state such as the id, so footers with different ids are
    // unequal before any listener is looked at.
    if (!super.equals(o)) return false;
    AccountFooterBindingModel that = (AccountFooterBindingModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, so the hash tracks presence only; with none
    // set the result is 31^4 times the base hash (923521h), wrapping on int overflow.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    return 31 * result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // A previous model of another type may have left its own state in the views, so a full bind is
    // asked for; a previous footer has nothing that differs, so nothing is set.
    if (!(previousModel instanceof AccountFooterBindingModel)) {
      setDataBindingVariables(binding);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    dispatchBindWithHolder(holder, object, position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, so the listener sees a holder the base class has already
    // unbound.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  public void dispatchBind(DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }

    // Runs after the listener, so a listener that mutates this model is reported as a change made
    // during the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void dispatchBindWithHolder(EpoxyViewHolder holder, DataBindingHolder previousModel, int position) {
    // Runs before binding and fails if the model changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AccountFooterBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AccountFooterBindingModel key(CharSequence key) {
    // The key is passed to the base CharSequence id, so it becomes this model's id.
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "AccountFooterBindingModel_{"
        + "}" + super.toString();
  }

  public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int heightInPx, DataBindingHolder holder) {
    // Only forwards to the base class; no listener is offered for raw percentage updates.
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
    // Follows super.addTo so that the model is already in the controller when debug validation is
    // set up.
    addWithDebugValidation(controller);
  }

  @Override
  public AccountFooterBindingModel show(boolean show) {
    super.show(show);
    return this;
  }
}
