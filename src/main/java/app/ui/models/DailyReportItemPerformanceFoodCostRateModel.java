/*
 * Builds one list row that passes a DailyReport and a nullable Boolean flag into a data-binding
 * layout. Setters write fields after onMutation, and addTo registers the model with an
 * EpoxyController. The framework then calls handlePreBind, one of the setDataBindingVariables
 * overloads and handlePostBind, and the two hooks each check that the model has not changed since
 * it was added. When the model is bound against a previous model of the same class, only values
 * that equals finds different are pushed. equals and hashCode compare both values by content and
 * the three listener fields by presence alone.
 */
package app.ui.models;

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

public class DailyReportItemPerformanceFoodCostRateModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Called from dispatchBind after each bind, if set.
   */
  private OnModelBoundListener bindListener;

  /**
   * Called from unbind after the superclass unbind, if set.
   */
  private OnModelUnboundListener modelBoundListener;

  /**
   * Called from dispatchVisibilityChange before the superclass, if set.
   */
  private OnModelVisibilityStateChangedListener visibilityChangedListener;

  /**
   * Compared with DailyReport's equals, so that method decides when the row is rebound.
   */
  private DailyReport dailyReport;

  /**
   * A boxed flag with three states, true, false or null, and null is handed to the layout as is.
   */
  private Boolean isInsertCrossSell;

  @Override
  public DailyReportItemPerformanceFoodCostRateModel id(long id) {
    super.id(id);
    return this;
  }

  public DailyReportItemPerformanceFoodCostRateModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DailyReportItemPerformanceFoodCostRateModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Calling addWithDebugValidation after super.addTo gives the later "changed since added"
    // checks their baseline.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource used when no other is set on the model.
    return 2131493381;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout has no such variable. Throwing here stops the row from
    // showing with a value left unset.
    if (!binding.setVariable(20, dailyReport)) {
      throw new IllegalStateException("The attribute dailyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(52, isInsertCrossSell)) {
      throw new IllegalStateException("The attribute isInsertCrossSell was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of the same class there is nothing to diff, so the full bind runs.
    if (!(previousModel instanceof DailyReportItemPerformanceFoodCostRateModel)) {
      setDataBindingVariables(binding);
      return;
    }
    DailyReportItemPerformanceFoodCostRateModel that = (DailyReportItemPerformanceFoodCostRateModel) previousModel;
    // Null against null counts as unchanged, while null against a report is rebound in either
    // direction.
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) {
      binding.setVariable(20, this.dailyReport);
    }
    // Example: a previous flag of null and a new flag of false differ, so false is pushed. Two
    // Boolean.TRUE values are equal, so the variable is left alone.
    if (isInsertCrossSell != null ? !isInsertCrossSell.equals(that.isInsertCrossSell) : that.isInsertCrossSell != null) {
      binding.setVariable(52, this.isInsertCrossSell);
    }
  }

  @Override
  public void handlePostBind(Object binding, int position) {
    // dispatchBind runs the bind listener and then checks that the bind did not alter the model.
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) binding, position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder holder) {
    // dispatchLayoutChange only hands the sizes on to the superclass.
    dispatchLayoutChange(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int position, DataBindingHolder holder) {
    // dispatchVisibilityChange tells the listener first and then the superclass.
    dispatchVisibilityChange(position, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  public DailyReportItemPerformanceFoodCostRateModel onBind(OnModelBoundListener onModelBoundListener) {
    // onMutation() runs before the field write. This is the listener dispatchBind calls.
    onMutation();
    this.bindListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    // The listener is optional, and with none set only the superclass unbind runs.
    if (modelBoundListener != null) {
      modelBoundListener.onModelUnbound(this, holder);
    }
  }

  public DailyReportItemPerformanceFoodCostRateModel setDailyReport(DailyReport dailyReport) {
    // The field is written only after onMutation returns, so a rejected change leaves the old
    // report.
    onMutation();
    this.dailyReport = dailyReport;
    return this;
  }

  public DailyReportItemPerformanceFoodCostRateModel setIsInsertCrossSell(
      Boolean isInsertCrossSell) {
    // onMutation() runs before the field write; keep that order in any new setter.
    onMutation();
    this.isInsertCrossSell = isInsertCrossSell;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DailyReportItemPerformanceFoodCostRateModel)) return false;
    // super.equals compares the base model's state, such as its id, before the fields below.
    if (!super.equals(o)) return false;
    DailyReportItemPerformanceFoodCostRateModel that = (DailyReportItemPerformanceFoodCostRateModel) o;
    // Only presence counts, so different non-null listeners still compare equal.
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) return false;
    // Boolean.equals makes null differ from both true and false.
    if (isInsertCrossSell != null ? !isInsertCrossSell.equals(that.isInsertCrossSell) : that.isInsertCrossSell != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener field adds 1 if set and 0 if not. Example: with super hash h, no listeners,
    // dailyReport null and isInsertCrossSell true, the result is 31^6*h + 1231, with int
    // wrap-around. Boolean.TRUE hashes to 1231 and false to 1237.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (dailyReport != null ? dailyReport.hashCode() : 0);
    result = 31 * result + (isInsertCrossSell != null ? isInsertCrossSell.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows both values, then the superclass text.
    return "DailyReportItemPerformanceFoodCostRateBindingModel_{dailyReport=" + dailyReport
        + ", isInsertCrossSell=" + isInsertCrossSell
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Object object, int position) {
    // Runs before binding, so a change made after addTo is reported before any variable is set.
    reportChangedBeforeBind(controller, (DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (bindListener != null) {
      // The listener runs first and the check second, so a change the listener makes is caught at
      // once.
      bindListener.onModelBound(DailyReportItemPerformanceFoodCostRateModel.this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void reportChangedBeforeBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void dispatchLayoutChange(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    // Calls the superclass method directly, because this class's onVisibilityChanged override
    // would call back into this method.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void dispatchVisibilityChange(int buffer, DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener is told before the superclass.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(DailyReportItemPerformanceFoodCostRateModel.this, object, buffer);
    }

    super.onVisibilityStateChanged(buffer, object);
  }
}
