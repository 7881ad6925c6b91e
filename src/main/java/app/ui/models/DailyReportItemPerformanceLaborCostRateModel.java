/*
 * An Epoxy list model that binds one DailyReport into a data-binding layout. setDailyReport calls
 * onMutation before storing the report, addTo records the model, and the pre- and post-bind hooks
 * call validateStateHasNotChangedSinceAdded to detect changes made after the model was added.
 * setDataBindingVariables pushes the report on the first bind, and against a previous model of the
 * same type only when the report differs. Bound, unbound and visibility hooks run optional
 * listeners around the base class; of these, only the bound listener has a setter here.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jp.valnoria.domain.model.dailyreport.DailyReport;

public class DailyReportItemPerformanceLaborCostRateModel extends DataBindingEpoxyModel implements GeneratedModel {
  private OnModelBoundListener onModelBoundListener;
  private OnModelUnboundListener onModelUnboundListener;
  private OnModelVisibilityStateChangedListener onModelVisibilityChangedListener;
  /**
   * Compared with equals in equals, in hashCode and in the partial rebind; null matches only null.
   */
  private DailyReport dailyReport;

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493382;
  }

  /**
   * After the base-class comparison, listener fields count only by whether they are set, and the
   * report is compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DailyReportItemPerformanceLaborCostRateModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DailyReportItemPerformanceLaborCostRateModel that = (DailyReportItemPerformanceLaborCostRateModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityChanged(float width, float height, int position, int total, DataBindingHolder holder) {
    bindWithSize(width, height, position, total, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int index, DataBindingHolder holder) {
    notifyVisibilityChanged(index, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  /**
   * Keeps the same field order as equals, so equal models hash alike. Example: with no listeners
   * and a null report, the three zero listener steps, the empty slot and the report step give 31^5
   * times the base hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result; // empty slot
    result = 31 * result + (dailyReport != null ? dailyReport.hashCode() : 0);
    return result;
  }

  /**
   * Throws IllegalStateException when the layout has no variable for this id, because setVariable
   * then returns false.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(20, dailyReport)) {
      throw new IllegalStateException("The attribute dailyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" + " was not found in the layout.");
    }
  }

  /**
   * Another model type, or null, triggers the full bind. For the same type the report is pushed
   * only when it is not equal to the previous one, so an equal report leaves the current binding
   * untouched.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel prev) {
    if (!(prev instanceof DailyReportItemPerformanceLaborCostRateModel)) {
      setDataBindingVariables(binding);
      return;
    }
    DailyReportItemPerformanceLaborCostRateModel that = (DailyReportItemPerformanceLaborCostRateModel) prev;
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) {
      binding.setVariable(20, dailyReport);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handleChangeBeforeBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Guarded by onMutation, so the report cannot change unchecked after the model has been added.
   */
  public DailyReportItemPerformanceLaborCostRateModel setDailyReport(DailyReport dailyReport) {
    onMutation();
    this.dailyReport = dailyReport;
    return this;
  }

  /**
   * The bound listener runs first, so any mutation it makes is caught by the check that follows.
   */
  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Pre-bind check that the model was not changed between being added to the controller and being
   * bound.
   */
  public void handleChangeBeforeBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DailyReportItemPerformanceLaborCostRateModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "DailyReportItemPerformanceLaborCostRateBindingModel_{" +
        "dailyReport=" + dailyReport +
        "}" + super.toString();
  }

  /**
   * Sets the Epoxy id from a character sequence through super.id.
   */
  public DailyReportItemPerformanceLaborCostRateModel setModelId(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Stores the listener that dispatchBind calls after each bind. equals counts it only by
   * presence, so setting it changes both equality and hashCode.
   */
  public DailyReportItemPerformanceLaborCostRateModel setOnModelBoundListener(
      OnModelBoundListener onModelBoundListener) {
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  /**
   * super.addTo must run first; addWithDebugValidation then records the state that the validate
   * calls compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public void bindWithSize(float width, float height, int position, int total, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(width, height, position, total, holder);
  }

  /**
   * The visibility listener runs before the base-class handling.
   */
  public void notifyVisibilityChanged(int index, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityStateChanged(this, holder, index);
    }
    super.onVisibilityStateChanged(index, holder);
  }

  @Override
  public DailyReportItemPerformanceLaborCostRateModel show(boolean show) {
    super.show(show);
    return this;
  }
}
