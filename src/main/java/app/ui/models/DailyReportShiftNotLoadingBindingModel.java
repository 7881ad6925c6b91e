/*
 * Describes one Epoxy list row whose data-binding layout gets a single click callback, adapted
 * from a View.OnClickListener into a Kotlin no-argument function. Callers chain setters, each
 * calling onMutation before writing a field, then add the model with addTo. handlePreBind and
 * handlePostBind check that the model did not change after being added or during binding. When
 * rebinding against a previous model of the same class, the layout variable is reset only if the
 * callback's presence changed. Equality and hashing look at each listener and the callback only by
 * whether it is null.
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
 * Epoxy data-binding model that binds an View.OnClickListener to the layout's "listener" variable and
 * lets callers set a bound listener. Equality checks only whether each field is set.
 */
public class DailyReportShiftNotLoadingBindingModel
    extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Invoked from handlePostBind after binding, before the post-bind state check.
   */
  private OnModelBoundListener<DailyReportShiftNotLoadingBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener;

  /**
   * Invoked from unbind after the superclass has unbound the holder.
   */
  private OnModelUnboundListener<DailyReportShiftNotLoadingBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener;

  /**
   * Notified before the superclass in onVisibilityStateChanged.
   */
  private OnModelVisibilityStateChangedListener<DailyReportShiftNotLoadingBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;

  /**
   * Wrapped by callbackOf around the bound root view; null leaves the layout variable null.
   */
  private View.OnClickListener callback;

  public DailyReportShiftNotLoadingBindingModel() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the debug check covers the model as just added.
    addWithDebugValidation(controller);
  }

  public DailyReportShiftNotLoadingBindingModel setOnBindListener(
      OnModelBoundListener<DailyReportShiftNotLoadingBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener) {
    // Called before the write so a change made after the model was added can be caught.
    onMutation();
    this.onBindListener = onBindListener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Throws if any field changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    // A second check, so a bind listener that mutates the model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493399;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 66 is the id of the layout's "listener" variable
    if (!binding.setVariable(66, callbackOf(callback, binding.getRoot()))) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no comparable previous model, every variable is set in full, which throws if the layout
    // lacks it.
    if (!(previousModel instanceof DailyReportShiftNotLoadingBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    DailyReportShiftNotLoadingBindingModel that = (DailyReportShiftNotLoadingBindingModel) previousModel;
    // Only a switch between null and non-null rebinds; a different non-null callback keeps the one
    // already bound, matching equals.
    if ((this.callback == null) != (that.callback == null)) {
      binding.setVariable(66, callbackOf(callback, binding.getRoot()));
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The superclass unbinds first, then the listener is told.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  public DailyReportShiftNotLoadingBindingModel setCallback(View.OnClickListener callback) {
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public DailyReportShiftNotLoadingBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DailyReportShiftNotLoadingBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses a character-sequence key as the id, through the superclass's id overload.
   */
  public DailyReportShiftNotLoadingBindingModel key(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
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
    if (!(o instanceof DailyReportShiftNotLoadingBindingModel)) {
      return false;
    }
    // Superclass equality covers id, layout and shown state before the field presence checks.
    if (!super.equals(o)) {
      return false;
    }
    DailyReportShiftNotLoadingBindingModel that = (DailyReportShiftNotLoadingBindingModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    // Two models with different non-null callbacks compare equal here.
    return (callback == null) == (that.callback == null);
  }

  /**
   * Example: superclass hash 0, no listeners, callback set gives ((0*31+0)*31+0)*961+1 = 1;
   * multiplication wraps on int overflow.
   */
  @Override
  public int hashCode() {
    // 961 = 31 * 31: one further slot before the callback always counts as 0
    return (((super.hashCode() * 31 + (onBindListener != null ? 1 : 0)) * 31
        + (onUnbindListener != null ? 1 : 0)) * 31
        + (onVisibilityStateChangedListener != null ? 1 : 0)) * 961
        + (callback != null ? 1 : 0);
  }

  @Override
  public String toString() {
    // The empty braces show no field values, then the superclass description follows.
    return "DailyReportShiftNotLoadingBindingModel_{}" + super.toString();
  }

  /** The shift row's layout takes its click as a no-argument callback (variable 66). */
  private static kotlin.jvm.functions.Function0<kotlin.Unit> callbackOf(android.view.View.OnClickListener listener, View view) {
    // A null listener yields a null function, so the layout gets no click action.
    if (listener == null) return null;
    // Each call forwards to the listener with the captured root view and returns Unit, since the
    // function type needs a value.
    return () -> {
      listener.onClick(view);
      return kotlin.Unit.INSTANCE;
    };
  }
}
