/*
 * Adapts an Epoxy data-binding model to a layout that takes no binding variables, so most of its
 * work is routing lifecycle callbacks. handlePreBind and handlePostBind check that the model was
 * not changed between being added to a controller and being bound, or during the bind. Visibility,
 * size and unbind callbacks reach optional listeners and the base class. Equality and hashing add
 * only whether each listener is set to the base model's own state.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public class DailyReportBottomBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel {
  /**
   * Only the null-ness of these three listeners counts in equals and hashCode.
   */
  private OnModelBoundListener bindListener;
  private OnModelUnboundListener unbindListener;
  private OnModelVisibilityStateChangedListener visibilityListener;

  public DailyReportBottomBindingModel_() {
    super();
  }

  @Override
  public void handlePostBind(Object dataBinding, int position) {
    // The cast to DataBindingHolder means a holder of any other type fails with ClassCastException.
    bindWithListener((DataBindingHolder) dataBinding, position);
  }

  @Override
  public void onVisibilityChanged(float offsetTop, float offsetPercentX, int offsetPx, int carouselWidth,
      DataBindingHolder carousel) {
    bindSize(offsetTop, offsetPercentX, offsetPx, carouselWidth, (DataBindingHolder) carousel);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder carousel) {
    bindVisibility(visibilityState, (DataBindingHolder) carousel);
  }

  /**
   * Left empty because there are no variables to push; the two-argument overload falls back to it
   * when the previous model is of another class.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {

  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of this same class leaves nothing to rebind, since no variables can differ.
    if (!(previousModel instanceof DailyReportBottomBindingModel_)) {
      setDataBindingVariables(binding);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493372;
  }

  @Override
  public DailyReportBottomBindingModel_ show(boolean hide) {
    super.show(hide);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DailyReportBottomBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
     DailyReportBottomBindingModel_ that = (DailyReportBottomBindingModel_) o;
    // Listeners are compared by whether they are set, not by identity, so two models holding
    // different non-null listeners are equal.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example with a base hash of 1 and no listeners: 31, 961, 29791, then 923521; larger
    // values wrap silently in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result;
    return result;
  }

  @Override
  public String toString() {
    return "DailyReportBottomBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public DailyReportBottomBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Hands the key to the base class's CharSequence id overload and returns this so calls can
   * chain.
   */
  public DailyReportBottomBindingModel_ setKey(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The bind listener runs before the validation, so any change it makes to the model falls inside
   * the during-bind check.
   */
  public void bindWithListener(DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void checkNotChangedBeforeBind(EpoxyViewHolder modelInfo, DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelInfo, Object object, int position) {
    checkNotChangedBeforeBind(modelInfo, (DataBindingHolder) object, position);
  }

  public void bindVisibility(int visibilityState, DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    // The visibility listener sees the new state before the base class handles it.
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public void bindSize(float offsetTop, float offsetPercentX, int offsetPx, int carouselWidth,
      DataBindingHolder holder) {
    super.onVisibilityChanged(offsetTop, offsetPercentX, offsetPx, carouselWidth, holder);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbinding finishes first, and only then is the unbind listener told.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController modelInfo) {
    // Base registration with the controller comes before the debug validation step.
    super.addTo(modelInfo);
    addWithDebugValidation(modelInfo);
  }
}
