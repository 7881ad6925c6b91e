/*
 * Describes an Epoxy list row whose data-binding layout has one attribute: a click listener
 * written into binding variable 66. The controller adds the row through addTo, which also sets up
 * debug validation. The pre-bind and post-bind hooks then throw if the model changed after it was
 * added, and the listener setter calls onMutation so that such changes are caught. Bind, unbind
 * and visibility events are forwarded to optional hooks held in fields. Equality and hashing look
 * only at whether each field is set, never at which object it holds.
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

public class AccountTalraDorReportFaqBindingModel
    extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional hooks, used by handlePostBind, unbind and onVisibilityStateChanged in that order of
   * declaration; a null hook is simply skipped.
   */
  private OnModelBoundListener<AccountTalraDorReportFaqBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener;

  private OnModelUnboundListener<AccountTalraDorReportFaqBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener;

  private OnModelVisibilityStateChangedListener<AccountTalraDorReportFaqBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;

  /**
   * Click handler pushed into the layout; only its presence, not its identity, takes part in
   * equals, hashCode and the partial rebind.
   */
  private View.OnClickListener listener;

  public AccountTalraDorReportFaqBindingModel() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass has registered the model, so the debug checks in handlePreBind and
    // handlePostBind compare against the state the model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Throws if any setter ran between addTo and this bind; the message carries the adapter
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The hook runs before the second validation, so a hook that mutates the model makes that
    // validation throw.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource inflated for this row.
    return 2131493355;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 66 is the id of the layout's "listener" variable
    if (!binding.setVariable(66, listener)) {
      // setVariable returns false when the layout declares no variable with this id, so the row
      // could not deliver its listener; binding stops here instead.
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Used when the view last showed another model; a model of a different class cannot be diffed
    // and gets the full bind.
    if (!(previousModel instanceof AccountTalraDorReportFaqBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    AccountTalraDorReportFaqBindingModel that = (AccountTalraDorReportFaqBindingModel) previousModel;
    // Rewrites the variable only when the listener switches between null and non-null. For
    // example, replacing listener A with B, both non-null, leaves A on the view, which matches
    // equals treating the two models as equal.
    if ((this.listener == null) != (that.listener == null)) {
      binding.setVariable(66, listener);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    // The superclass unbind runs first, then the hook receives the same holder.
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  public AccountTalraDorReportFaqBindingModel listener(View.OnClickListener listener) {
    // onMutation is called before the write, so the debug validation can flag a change made after
    // addTo.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public AccountTalraDorReportFaqBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AccountTalraDorReportFaqBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    // The hook sees the new visibility state before the superclass handles it.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AccountTalraDorReportFaqBindingModel)) {
      return false;
    }
    // The base Epoxy state, such as id and layout, must match before the field checks below run.
    if (!super.equals(o)) {
      return false;
    }
    AccountTalraDorReportFaqBindingModel that = (AccountTalraDorReportFaqBindingModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    return (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    // 961 = 31 * 31: one further slot before the listener always counts as 0
    return (((super.hashCode() * 31 + (onBindListener != null ? 1 : 0)) * 31
        + (onUnbindListener != null ? 1 : 0)) * 31
        + (onVisibilityStateChangedListener != null ? 1 : 0)) * 961
        + (listener != null ? 1 : 0);
  }

  @Override
  public String toString() {
    // Prints the listener through its own toString, followed by the base model's text.
    return "AccountTalraDorReportFaqBindingModel_{listener=" + listener + "}" + super.toString();
  }
}
