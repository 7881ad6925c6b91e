/*
 * An Epoxy list model that binds a DailyReport, a tooltip icon resource id, a kotlin Pair of icon
 * layout parameters and a tooltip click listener into a data-binding layout. Each setter calls
 * onMutation before writing, addTo records the model, and the bind hooks check that its state has
 * not changed since then. setDataBindingVariables pushes all four values on a first bind, and
 * against a previous model of the same type only the values that differ. Optional bound, unbound
 * and visibility listeners run around the base-class callbacks.
 */
package app.ui.models;

import android.view.View;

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

public class DailyReportItemPerformanceSalesModel extends DataBindingEpoxyModel implements GeneratedModel {
  private OnModelBoundListener onModelBoundListener;
  private OnModelUnboundListener onModelUnboundListener;
  private OnModelVisibilityStateChangedListener onModelVisibilityChangedListener;
  /**
   * Boxed resource id; null is a separate state that equals only null.
   */
  private Integer tooltipIconResId;
  /**
   * Raw kotlin.Pair, compared through its own equals; this class does not fix the element types.
   */
  private kotlin.Pair tooltipIconLayoutParams;
  /**
   * Counts only by presence in equals, in hashCode and in the partial rebind.
   */
  private View.OnClickListener tooltipListener;
  private DailyReport dailyReport;

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493383;
  }

  /**
   * Each tooltip setter calls onMutation before writing and returns this, so calls can be chained.
   */
  public DailyReportItemPerformanceSalesModel setTooltipIconResId(Integer tooltipIconResId) {
    onMutation();
    this.tooltipIconResId = tooltipIconResId;
    return this;
  }

  public DailyReportItemPerformanceSalesModel setTooltipIconLayoutParams(
      kotlin.Pair tooltipIconLayoutParams) {
    onMutation();
    this.tooltipIconLayoutParams = tooltipIconLayoutParams;
    return this;
  }

  public DailyReportItemPerformanceSalesModel setTooltipListener(
      View.OnClickListener tooltipListener) {
    onMutation();
    this.tooltipListener = tooltipListener;
    return this;
  }

  /**
   * Compares in order: identity, type, base equality, listener presence, then each value field.
   * Example: two models with the same base state, report, icon id and pair, one holding tooltip
   * listener A and the other B, are equal; one holding A and the other null are not.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DailyReportItemPerformanceSalesModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DailyReportItemPerformanceSalesModel that = (DailyReportItemPerformanceSalesModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (tooltipIconResId != null ? !tooltipIconResId.equals(that.tooltipIconResId) : that.tooltipIconResId != null) {
      return false;
    }
    if (tooltipIconLayoutParams != null ? !tooltipIconLayoutParams.equals(that.tooltipIconLayoutParams) : that.tooltipIconLayoutParams != null) {
      return false;
    }
    if ((tooltipListener == null) != (that.tooltipListener == null)) {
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
   * Eight multiply steps follow the base hash, in the same order as equals. With every field null
   * the result is 31^8 times the base hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result; // empty slot
    result = 31 * result + (tooltipIconResId != null ? tooltipIconResId.hashCode() : 0);
    result = 31 * result + (tooltipIconLayoutParams != null ? tooltipIconLayoutParams.hashCode() : 0);
    result = 31 * result + (tooltipListener != null ? 1 : 0);
    result = 31 * result + (dailyReport != null ? dailyReport.hashCode() : 0);
    return result;
  }

  /**
   * Pushes the four variables in a fixed order. The first id the layout does not declare throws
   * IllegalStateException and leaves the rest unset.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(120, tooltipIconResId)) {
      throw new IllegalStateException("The attribute tooltipIconResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" + " was not found in the layout.");
    }
    if (!dataBinding.setVariable(119, tooltipIconLayoutParams)) {
      throw new IllegalStateException("The attribute tooltipIconLayoutParams was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" + " was not found in the layout.");
    }
    if (!dataBinding.setVariable(121, tooltipListener)) {
      throw new IllegalStateException("The attribute tooltipListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" + " was not found in the layout.");
    }
    if (!dataBinding.setVariable(20, dailyReport)) {
      throw new IllegalStateException("The attribute dailyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" + " was not found in the layout.");
    }
  }

  /**
   * Another previous type, or null, falls back to the full bind. For the same type each value is
   * pushed only if it differs from the previous model's value.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel prev) {
    if (!(prev instanceof DailyReportItemPerformanceSalesModel)) {
      setDataBindingVariables(binding);
      return;
    }
    DailyReportItemPerformanceSalesModel that = (DailyReportItemPerformanceSalesModel) prev;
    if (tooltipIconResId != null ? !tooltipIconResId.equals(that.tooltipIconResId) : that.tooltipIconResId != null) {
      binding.setVariable(120, tooltipIconResId);
    }
    if (tooltipIconLayoutParams != null ? !tooltipIconLayoutParams.equals(that.tooltipIconLayoutParams) : that.tooltipIconLayoutParams != null) {
      binding.setVariable(119, tooltipIconLayoutParams);
    }
    // The tooltip listener is pushed only when it changes between null and non-null; replacing one
    // non-null listener with another leaves the earlier one bound.
    if ((tooltipListener == null) != (that.tooltipListener == null)) {
      binding.setVariable(121, tooltipListener);
    }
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
   * Guarded by onMutation like the other setters.
   */
  public DailyReportItemPerformanceSalesModel setDailyReport(DailyReport dailyReport) {
    onMutation();
    this.dailyReport = dailyReport;
    return this;
  }

  /**
   * The bound listener runs before validation, so a listener that mutates the model during bind is
   * caught.
   */
  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks for changes made between adding the model to the controller and binding it.
   */
  public void handleChangeBeforeBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DailyReportItemPerformanceSalesModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "DailyReportItemPerformanceSalesBindingModel_{" +
        "tooltipIconResId=" + tooltipIconResId +
        ", tooltipIconLayoutParams=" + tooltipIconLayoutParams +
        ", dailyReport=" + dailyReport +
        "}" + super.toString();
  }

  /**
   * Sets the Epoxy id from a character sequence through super.id.
   */
  public DailyReportItemPerformanceSalesModel setModelId(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * The stored listener is called from dispatchBind after each bind, and its presence counts in
   * equals and hashCode.
   */
  public DailyReportItemPerformanceSalesModel setOnModelBoundListener(
      OnModelBoundListener onModelBoundListener) {
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  /**
   * The model is added first; addWithDebugValidation then records its state for the later checks.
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
   * The listener is notified before the base-class handling runs.
   */
  public void notifyVisibilityChanged(int index, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityStateChanged(this, holder, index);
    }
    super.onVisibilityStateChanged(index, holder);
  }

  @Override
  public DailyReportItemPerformanceSalesModel show(boolean show) {
    super.show(show);
    return this;
  }
}
