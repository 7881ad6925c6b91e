/*
 * Defines an Epoxy data-binding row model that carries three optional click handlers and hands
 * them to its layout as binding variables. Chained setters store each handler, and each setter
 * calls onMutation first. On a first bind all three variables are pushed. On a rebind against an
 * earlier model of the same type, only handlers whose null or non-null state changed are pushed.
 * Epoxy drives the bind, unbind and visibility callbacks, each of which forwards to an optional
 * listener, while the pre- and post-bind checks compare the model's state with what it held when
 * addTo ran.
 */
package app.ui.models;

import android.view.View;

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

public class AccountSettingGridBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder> {
  /**
   * Bound to layout variable 113. Like the other two handlers, it only counts in equals, hashCode
   * and rebinding by whether it is null, not by which listener it is.
   */
  private View.OnClickListener costSettingTapListener_OnClickListener;

  private View.OnClickListener talraDorReportSettingTapListener_OnClickListener;

  private View.OnClickListener targetSettingTapListener_OnClickListener;

  private OnModelBoundListener<AccountSettingGridBindingModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<AccountSettingGridBindingModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<AccountSettingGridBindingModel, DataBindingHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    // Resource id of the layout this model inflates when no other layout is set on it.
    return 2131493359;
  }

  /**
   * Listeners are compared only by presence, so two models holding different non-null click
   * handlers are equal; a diff will then treat the row as unchanged.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AccountSettingGridBindingModel)) return false;
    if (!super.equals(o)) return false;
    AccountSettingGridBindingModel that = (AccountSettingGridBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if ((targetSettingTapListener_OnClickListener == null) != (that.targetSettingTapListener_OnClickListener == null)) return false;
    if ((costSettingTapListener_OnClickListener == null) != (that.costSettingTapListener_OnClickListener == null)) return false;
    if ((talraDorReportSettingTapListener_OnClickListener == null) != (that.talraDorReportSettingTapListener_OnClickListener == null)) return false;
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 when set and 0 when null, so models that are equal here
   * also hash the same.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * 31 * result + (targetSettingTapListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (costSettingTapListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (talraDorReportSettingTapListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Full bind used when there is no comparable previous model; setVariable returning false means
   * the layout declares no variable with that id, and that is treated as a setup error that stops
   * the bind.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(113, targetSettingTapListener_OnClickListener)) {
      throw new IllegalStateException("The attribute targetSettingTapListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(18, costSettingTapListener_OnClickListener)) {
      throw new IllegalStateException("The attribute costSettingTapListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(32, talraDorReportSettingTapListener_OnClickListener)) {
      throw new IllegalStateException("The attribute talraDorReportSettingTapListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Partial rebind: a previous model of another type falls back to the full bind, otherwise a
   * handler is re-sent only when it switched between null and set. For example, going from a null
   * cost handler to a set one re-sends id 18, and swapping one set handler for another re-sends
   * nothing. The boolean from setVariable is not checked on this path.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof AccountSettingGridBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    AccountSettingGridBindingModel that = (AccountSettingGridBindingModel) previousModel;
    if ((targetSettingTapListener_OnClickListener == null) != (that.targetSettingTapListener_OnClickListener == null)) {
      binding.setVariable(113, targetSettingTapListener_OnClickListener);
    }
    if ((costSettingTapListener_OnClickListener == null) != (that.costSettingTapListener_OnClickListener == null)) {
      binding.setVariable(18, costSettingTapListener_OnClickListener);
    }
    if ((talraDorReportSettingTapListener_OnClickListener == null) != (that.talraDorReportSettingTapListener_OnClickListener == null)) {
      binding.setVariable(32, talraDorReportSettingTapListener_OnClickListener);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, so the listener sees the holder after the base class has
    // released it.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * onMutation runs before the field changes so Epoxy can flag a model that is altered after being
   * added to a controller.
   */
  public AccountSettingGridBindingModel setTargetSettingTapListener(
      View.OnClickListener targetSettingTapListener) {
    onMutation();
    this.targetSettingTapListener_OnClickListener = targetSettingTapListener;
    return this;
  }

  public AccountSettingGridBindingModel setCostSettingTapListener(
      View.OnClickListener costSettingTapListener) {
    onMutation();
    this.costSettingTapListener_OnClickListener = costSettingTapListener;
    return this;
  }

  public AccountSettingGridBindingModel setTalraDorReportSettingTapListener(
      View.OnClickListener talraDorReportSettingTapListener) {
    onMutation();
    this.talraDorReportSettingTapListener_OnClickListener = talraDorReportSettingTapListener;
    return this;
  }

  /**
   * The bound listener runs before the check, so a listener that changes the model inside the bind
   * is caught by it.
   */
  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder info, DataBindingHolder holder,
      int position) {
    // Fails when the model's state differs from the snapshot taken in addTo, meaning it was
    // changed after being added but before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    // Only the three handlers are printed; the base class output follows the closing brace.
    return "AccountSettingGridBindingModel_{"
        + "targetSettingTapListener=" + targetSettingTapListener_OnClickListener
        + ", costSettingTapListener=" + costSettingTapListener_OnClickListener
        + ", talraDorReportSettingTapListener=" + talraDorReportSettingTapListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public AccountSettingGridBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float width, float height, int widthSpec, int heightSpec,
      DataBindingHolder object) {
    super.onVisibilityChanged(width, height, widthSpec, heightSpec, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo must run first; addWithDebugValidation then records the state that the pre-
    // and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int position, DataBindingHolder object) {
    // The optional listener is notified before the base class handles the new visibility state.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, object, position);
    }
    super.onVisibilityStateChanged(position, object);
  }

  @Override
  public AccountSettingGridBindingModel show(boolean show) {
    super.show(show);
    return this;
  }
}
