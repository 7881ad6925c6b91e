/*
 * Shows one Epoxy list row for a daily report's header update message through data binding.
 * Callers set the report and click listener, then add the model to an EpoxyController, and Epoxy
 * drives the bind and lifecycle hooks. A first bind pushes both layout variables. A rebind against
 * an earlier model of this class pushes only what differs. The pre-bind and post-bind hooks check
 * that nothing changed after adding, and bind, unbind and visibility events go to optional
 * listeners.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import jp.valnoria.domain.model.dailyreport.DailyReport;

public class DailyReportItemHeaderUpdatedMessageModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Invoked by dispatchBind after each bind; set through onBind.
   */
  private OnModelBoundListener bindListener;

  /**
   * Invoked from unbind, after the superclass has unbound the holder.
   */
  private OnModelUnboundListener modelBoundListener;

  /**
   * Notified by dispatchVisibilityChange before the superclass handles the state change.
   */
  private OnModelVisibilityStateChangedListener visibilityChangedListener;

  /**
   * Compared with equals, so two models holding equal reports count as unchanged.
   */
  private DailyReport dailyReport;

  /**
   * Only whether this is null takes part in equals, hashCode and partial rebinds, so swapping one
   * non-null listener for another pushes no new callback on a partial rebind.
   */
  private View.OnClickListener listener;

  @Override
  public DailyReportItemHeaderUpdatedMessageModel id(long id) {
    super.id(id);
    return this;
  }

  public DailyReportItemHeaderUpdatedMessageModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DailyReportItemHeaderUpdatedMessageModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void addTo(EpoxyController holder) {
    // Adds through the superclass and then via addWithDebugValidation, whose state the later
    // "changed since added" checks compare against.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493380;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(20, dailyReport)) {
      throw new IllegalStateException("The attribute dailyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(66, callbackOf(listener, binding.getRoot()))) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no earlier model of this class there is nothing to diff against, so every variable is
    // set.
    if (!(previousModel instanceof DailyReportItemHeaderUpdatedMessageModel)) {
      setDataBindingVariables(binding);
      return;
    }
    DailyReportItemHeaderUpdatedMessageModel that = (DailyReportItemHeaderUpdatedMessageModel) previousModel;
    // Null-safe comparison: null versus null skips the rebind, while report versus null, or two
    // unequal reports, sets the variable again.
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) {
      binding.setVariable(20, this.dailyReport);
    }
    // Only a change between null and non-null rebinds the callback.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(66, callbackOf(listener, binding.getRoot()));
    }
  }

  @Override
  public void handlePostBind(Object binding, int position) {
    // Runs the bound listener and then the mutation check, via dispatchBind.
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) binding, position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder holder) {
    dispatchLayoutChange(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int position, DataBindingHolder holder) {
    dispatchVisibilityChange(position, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  public DailyReportItemHeaderUpdatedMessageModel onBind(OnModelBoundListener onModelBoundListener) {
    // onMutation() runs before the field write. This is the listener dispatchBind calls.
    onMutation();
    this.bindListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (modelBoundListener != null) {
      modelBoundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Each setter calls onMutation before writing, so a change to an already-added model is caught,
   * and returns this for chaining.
   */
  public DailyReportItemHeaderUpdatedMessageModel setDailyReport(DailyReport dailyReport) {
    onMutation();
    this.dailyReport = dailyReport;
    return this;
  }

  public DailyReportItemHeaderUpdatedMessageModel setListener(View.OnClickListener listener)
  {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DailyReportItemHeaderUpdatedMessageModel)) return false;
    if (!super.equals(o)) return false;
    DailyReportItemHeaderUpdatedMessageModel that = (DailyReportItemHeaderUpdatedMessageModel) o;
    // Listeners are compared by presence only, the report by value.
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0. With every listener and the report null, the
    // result is super.hashCode() times 31 to the sixth power.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (dailyReport != null ? dailyReport.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DailyReportItemHeaderUpdatedMessageBindingModel_{dailyReport=" + dailyReport
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Object object, int position) {
    reportChangedBeforeBind(controller, (DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener runs first, so the check below also covers any change it makes to the model.
    if (bindListener != null) {
      bindListener.onModelBound(DailyReportItemHeaderUpdatedMessageModel.this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void reportChangedBeforeBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void dispatchLayoutChange(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    // Layout visibility changes go straight to the superclass, with no listener.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void dispatchVisibilityChange(int buffer, DataBindingEpoxyModel.DataBindingHolder object) {
    // The int that onVisibilityStateChanged receives as position arrives here as buffer and is
    // passed unchanged to the listener and the superclass.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(DailyReportItemHeaderUpdatedMessageModel.this, object, buffer);
    }

    super.onVisibilityStateChanged(buffer, object);
  }

  /** The updated-message row's layout takes its click as a no-argument callback (variable 66). */
  private static kotlin.jvm.functions.Function0<kotlin.Unit> callbackOf(View.OnClickListener listener, View view) {
    // A null listener binds null, so the layout gets no callback.
    if (listener == null) return null;
    // The lambda captures the row's root view, which is the view every click reports.
    return () -> {
      listener.onClick(view);
      return kotlin.Unit.INSTANCE;
    };
  }
}
