/*
 * Describes one Epoxy list row that binds seven values into the realtime forecast sales
 * data-binding layout: a store status, a forecast, a click listener, a help icon resource id, a
 * help icon size pair, a help click listener and a ViewType. The chained setters store each value
 * after calling onMutation. addTo registers the model with a controller and records its hash, and
 * the pre-bind and post-bind hooks check that hash again so that a change made after adding is
 * reported. A full bind pushes every value and throws if the layout lacks a variable, while a bind
 * against a previous model of this class pushes only the values that differ. equals and hashCode
 * compare listeners only by whether they are set.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import jp.valnoria.BR;
import app.R;
import app.model.RealTimeStoreStatus2;
import app.realtime.RealTimeForecastSales2;
import app.status.ViewType;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The setter names declared by ItemModelBuilder2 (decoration, callback, helpIconRes, helpIconSize,
 * clickHandler, state) each write one of the fields below and return this, so calls can be
 * chained.
 */
public class RealtimeForecastSalesModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemModelBuilder2 {
  /**
   * The three optional hooks are called after bind, after unbind and on a visibility-state change;
   * equals and hashCode look only at whether each one is set, not at which object it is.
   */
  private OnModelBoundListener<RealtimeForecastSalesModel, DataBindingEpoxyModel.DataBindingHolder> bindListener;

  private OnModelUnboundListener<RealtimeForecastSalesModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  private OnModelVisibilityStateChangedListener<RealtimeForecastSalesModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangeListener;

  /**
   * Each data field is handed to the layout variable of the same name by setDataBindingVariables;
   * any of them may be null.
   */
  private RealTimeStoreStatus2 realTimeStoreStatus;

  private RealTimeForecastSales2 forecast;

  /**
   * Like helpListener, this is compared only by null versus non-null, so replacing one listener
   * object with another does not count as a change.
   */
  private View.OnClickListener listener;

  private Integer helpIconResId;

  /**
   * A raw kotlin.Pair, compared with Pair.equals, so two pairs with equal components count as
   * unchanged and are not rebound.
   */
  private kotlin.Pair helpIconLayoutParams;

  private View.OnClickListener helpListener;

  private ViewType viewType;

  /**
   * Runs after the view is bound: it calls the bind listener if one is set, then checks that the
   * hash recorded by addTo still matches, which catches a model changed by the listener or during
   * binding.
   */
  public void onBindInternal(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before binding with its own message, so a change made between addTo and bind can be told
   * apart from one made during bind.
   */
  public void validateChangeBeforeBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Epoxy calls this before binding; its only work here is the validation.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateChangeBeforeBind(viewHolder, holder, position);
  }

  /**
   * Epoxy calls this after binding; it forwards to onBindInternal.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    onBindInternal(holder, position);
  }

  /**
   * Notifies the visibility state listener, then the base model.
   */
  public void bindWithVisibility(int position, DataBindingEpoxyModel.DataBindingHolder holder) {
    // The first parameter receives the visibility state from onVisibilityStateChanged, and the
    // same value goes unchanged to both the listener and the base model.
    OnModelVisibilityStateChangedListener<RealtimeForecastSalesModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangeListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, position);
    }
    super.onVisibilityStateChanged(position, holder);
  }

  public RealtimeForecastSalesModel() {
  }

  /**
   * Forwards the visibility percentages and pixel sizes to the base model through
   * notifyVisibilityChanged; this model keeps no listener for them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Routes state changes through bindWithVisibility so the optional listener sees them before the
   * base model does.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    bindWithVisibility(visibilityState, holder);
  }

  /**
   * For a full bind, all seven variables are set in a fixed order; setVariable returns false for a
   * BR id the layout does not declare, and the first such id throws IllegalStateException. Null
   * fields are still set, so a recycled view does not keep an older row's values.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
    if (!viewDataBinding.setVariable(BR.realTimeStoreStatus, realTimeStoreStatus)) {
      throw new IllegalStateException("The attribute realTimeStoreStatus was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(BR.forecast, forecast)) {
      throw new IllegalStateException("The attribute forecast was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(BR.listener, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(BR.helpIconResId, helpIconResId)) {
      throw new IllegalStateException("The attribute helpIconResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(BR.helpIconLayoutParams, helpIconLayoutParams)) {
      throw new IllegalStateException("The attribute helpIconLayoutParams was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(BR.helpListener, helpListener)) {
      throw new IllegalStateException("The attribute helpListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(BR.viewType, viewType)) {
      throw new IllegalStateException("The attribute viewType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * For a partial rebind, if the model previously bound to this view is of another class, this
   * falls back to the full bind. Otherwise it sets only the variables whose values differ from the
   * previous model's and ignores setVariable's result. Example: if only the store status changed
   * and the forecast is equal, only realTimeStoreStatus is set.
   */
  @Override
  @SuppressWarnings({"unchecked"})
  protected void setDataBindingVariables(ViewDataBinding viewDataBinding,
      EpoxyModel previousModel) {
    if (!(previousModel instanceof RealtimeForecastSalesModel)) {
      setDataBindingVariables(viewDataBinding);
      return;
    }
    RealtimeForecastSalesModel that = (RealtimeForecastSalesModel) previousModel;
    // This is a null-safe inequality: it is true when exactly one side is null, or when both are
    // set and not equal.
    if((realTimeStoreStatus != null ? !realTimeStoreStatus.equals(that.realTimeStoreStatus) : that.realTimeStoreStatus != null)) {
      viewDataBinding.setVariable(BR.realTimeStoreStatus, realTimeStoreStatus);
    }
    if((forecast != null ? !forecast.equals(that.forecast) : that.forecast != null)) {
      viewDataBinding.setVariable(BR.forecast, forecast);
    }
    // This is true only when one side has a listener and the other has none, so a non-null
    // listener that replaces a non-null listener is not set here.
    if((listener == null) != (that.listener == null)) {
      viewDataBinding.setVariable(BR.listener, listener);
    }
    if((helpIconResId != null ? !helpIconResId.equals(that.helpIconResId) : that.helpIconResId != null)) {
      viewDataBinding.setVariable(BR.helpIconResId, helpIconResId);
    }
    if((helpIconLayoutParams != null ? !helpIconLayoutParams.equals(that.helpIconLayoutParams) : that.helpIconLayoutParams != null)) {
      viewDataBinding.setVariable(BR.helpIconLayoutParams, helpIconLayoutParams);
    }
    if((helpListener == null) != (that.helpListener == null)) {
      viewDataBinding.setVariable(BR.helpListener, helpListener);
    }
    if((viewType != null ? !viewType.equals(that.viewType) : that.viewType != null)) {
      viewDataBinding.setVariable(BR.viewType, viewType);
    }
  }

  /**
   * The base model unbinds the view first; then the unbind listener, if any, is told.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Both id overloads narrow the base setter's return type to this class so that chained calls
   * keep the concrete type.
   */
  @Override
  public RealtimeForecastSalesModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RealtimeForecastSalesModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Every setter calls onMutation before writing, which lets the base model report a change to a
   * model that is already added to a controller, then returns this.
   */
  @Override
  public RealtimeForecastSalesModel decoration(RealTimeStoreStatus2 realTimeStoreStatus) {
    onMutation();
    this.realTimeStoreStatus = realTimeStoreStatus;
    return this;
  }

  @Override
  public RealtimeForecastSalesModel callback(RealTimeForecastSales2 forecast) {
    onMutation();
    this.forecast = forecast;
    return this;
  }

  @Override
  public RealtimeForecastSalesModel listener(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public RealtimeForecastSalesModel helpIconRes(Integer helpIconResId) {
    onMutation();
    this.helpIconResId = helpIconResId;
    return this;
  }

  @Override
  public RealtimeForecastSalesModel helpIconSize(kotlin.Pair helpIconLayoutParams) {
    onMutation();
    this.helpIconLayoutParams = helpIconLayoutParams;
    return this;
  }

  @Override
  public RealtimeForecastSalesModel clickHandler(View.OnClickListener helpListener) {
    onMutation();
    this.helpListener = helpListener;
    return this;
  }

  @Override
  public RealtimeForecastSalesModel state(ViewType viewType) {
    onMutation();
    this.viewType = viewType;
    return this;
  }

  /**
   * The visibility flag is stored by the base model; this override only narrows the return type.
   */
  @Override
  public RealtimeForecastSalesModel show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * The data fields are listed except the two click listeners; none of the three hooks is printed,
   * and the base model's string follows.
   */
  @Override
  public String toString() {
    return "RealtimeForecastSalesBindingModel_{"
        + "realTimeStoreStatus=" + realTimeStoreStatus
        + ", forecast=" + forecast
        + ", helpIconResId=" + helpIconResId
        + ", helpIconLayoutParams=" + helpIconLayoutParams
        + ", viewType=" + viewType
        + "}"
        + super.toString();
  }

  /**
   * Passes the visibility metrics straight to the base model; onVisibilityChanged reaches the base
   * implementation only through this method.
   */
  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Adds the model to the controller, then addWithDebugValidation records the current hash that
   * the bind-time checks later compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Two models are equal when the base model is equal, each listener field is set on both or on
   * neither, and every data field is equal with nulls matching; Epoxy's diff relies on this to
   * decide whether the row changed.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RealtimeForecastSalesModel)) return false;
    if (!super.equals(o)) return false;
    RealtimeForecastSalesModel that = (RealtimeForecastSalesModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false; 
    if ((unbindListener == null) != (that.unbindListener == null)) return false; 
    if ((visibilityChangeListener == null) != (that.visibilityChangeListener == null)) return false; 
    if (realTimeStoreStatus != null ? !realTimeStoreStatus.equals(that.realTimeStoreStatus) : that.realTimeStoreStatus != null) return false;
    if (forecast != null ? !forecast.equals(that.forecast) : that.forecast != null) return false;
    if ((listener == null) != (that.listener == null)) return false; 
    if (helpIconResId != null ? !helpIconResId.equals(that.helpIconResId) : that.helpIconResId != null) return false;
    if (helpIconLayoutParams != null ? !helpIconLayoutParams.equals(that.helpIconLayoutParams) : that.helpIconLayoutParams != null) return false;
    if ((helpListener == null) != (that.helpListener == null)) return false; 
    if (viewType != null ? !viewType.equals(that.viewType) : that.viewType != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, each data field adds its own hash or 0, and every
    // step first multiplies by 31. Any change to a data field therefore changes the hash that the
    // validation compares.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangeListener != null ? 1 : 0);
    // slot without a value
    result = 31 * result;
    result = 31 * result + (realTimeStoreStatus != null ? realTimeStoreStatus.hashCode() : 0);
    result = 31 * result + (forecast != null ? forecast.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (helpIconResId != null ? helpIconResId.hashCode() : 0);
    result = 31 * result + (helpIconLayoutParams != null ? helpIconLayoutParams.hashCode() : 0);
    result = 31 * result + (helpListener != null ? 1 : 0);
    result = 31 * result + (viewType != null ? viewType.hashCode() : 0);
    return result;
  }

  /**
   * The layout must declare every variable that setDataBindingVariables sets, or a full bind
   * throws.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_epoxy_realtime_forecast_sales;
  }
}
