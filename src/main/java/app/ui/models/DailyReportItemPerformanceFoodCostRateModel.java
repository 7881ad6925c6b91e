package app.ui.models;

import androidx.databinding.n_2;

import com.airbnb.epoxy.A_2;
import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.S_2;
import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.V_2;
import com.airbnb.epoxy.j_2;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;

import jp.valnoria.domain.model.dailyreport.DailyReport;

/**
 * dailyReport goes under id 20 and isInsertCrossSell under id 52. m1 and n1 must use the same ids.
 */
public class DailyReportItemPerformanceFoodCostRateModel extends j_2 implements E_2 {
  private S_2 bindListener;

  private U_2 modelBoundListener;

  private V_2 visibilityChangedListener;

  private DailyReport dailyReport;

  private Boolean isInsertCrossSell;

  @Override
  public DailyReportItemPerformanceFoodCostRateModel K0(long id) {
    super.K0(id);
    return this;
  }

  public DailyReportItemPerformanceFoodCostRateModel id(CharSequence key) {
    super.L0(key);
    return this;
  }

  @Override
  public DailyReportItemPerformanceFoodCostRateModel Y0(boolean show) {
    super.Y0(show);
    return this;
  }

  @Override
  public void w0(o_2 holder) {
    super.w0(holder);
    x0(holder);
  }

  @Override
  protected int C0() {
    return 2131493381;
  }

  @Override
  protected void m1(n_2 binding) {
    // dailyReport is checked first. A false return throws and names that attribute, so
    // isInsertCrossSell is never sent.
    if (!binding.M(20, dailyReport)) {
      throw new IllegalStateException("The attribute dailyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.M(52, isInsertCrossSell)) {
      throw new IllegalStateException("The attribute isInsertCrossSell was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void n1(n_2 binding, t_2 previousModel) {
    // A different previous class gets a full m1 pass. The same class has each field compared and
    // sent on its own.
    if (!(previousModel instanceof DailyReportItemPerformanceFoodCostRateModel)) {
      m1(binding);
      return;
    }
    DailyReportItemPerformanceFoodCostRateModel that = (DailyReportItemPerformanceFoodCostRateModel) previousModel;
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) {
      binding.M(20, this.dailyReport);
    }
    // Null-safe: null to null sends nothing, while true to null sends null.
    if (isInsertCrossSell != null ? !isInsertCrossSell.equals(that.isInsertCrossSell) : that.isInsertCrossSell != null) {
      binding.M(52, this.isInsertCrossSell);
    }
  }

  @Override
  public void A(Object binding, int position) {
    dispatchBind((j_2.a_2) binding, position);
  }

  @Override
  public void U0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, Object binding) {
    dispatchLayoutChange(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (j_2.a_2) binding);
  }

  @Override
  public void V0(int position, Object binding) {
    dispatchVisibilityChange(position, (j_2.a_2) binding);
  }

  @Override
  public void g1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, r_2 holder) {
    dispatchLayoutChange(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (j_2.a_2) holder);
  }

  @Override
  public void h1(int position, r_2 holder) {
    dispatchVisibilityChange(position, (j_2.a_2) holder);
  }

  public DailyReportItemPerformanceFoodCostRateModel onBind(S_2 onModelBoundListener) {
    // R0() runs before the field write. This is the listener dispatchBind calls.
    R0();
    this.bindListener = onModelBoundListener;
    return this;
  }

  @Override
  public void p1(j_2.a_2 holder) {
    // super.p1 runs first; then modelBoundListener gets this model and the holder.
    super.p1(holder);
    if (modelBoundListener != null) {
      modelBoundListener.a(this, holder);
    }
  }

  public DailyReportItemPerformanceFoodCostRateModel setDailyReport(DailyReport dailyReport) {
    R0();
    this.dailyReport = dailyReport;
    return this;
  }

  public DailyReportItemPerformanceFoodCostRateModel setIsInsertCrossSell(
      Boolean isInsertCrossSell) {
    // R0() runs before the field write; keep that order in any new setter.
    R0();
    this.isInsertCrossSell = isInsertCrossSell;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DailyReportItemPerformanceFoodCostRateModel)) return false;
    if (!super.equals(o)) return false;
    DailyReportItemPerformanceFoodCostRateModel that = (DailyReportItemPerformanceFoodCostRateModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) return false;
    // Both data fields compare by value, matching what n1 sends again.
    if (isInsertCrossSell != null ? !isInsertCrossSell.equals(that.isInsertCrossSell) : that.isInsertCrossSell != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (dailyReport != null ? dailyReport.hashCode() : 0);
    // Boolean.hashCode gives 1231 for true and 1237 for false. With isInsertCrossSell true, the
    // last term added is 1231.
    result = 31 * result + (isInsertCrossSell != null ? isInsertCrossSell.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // dailyReport prints through its own toString, or "null" when unset.
    return "DailyReportItemPerformanceFoodCostRateBindingModel_{dailyReport=" + dailyReport
        + ", isInsertCrossSell=" + isInsertCrossSell
        + "}"
        + super.toString();
  }

  @Override
  public void o0(A_2 controller, Object object, int position) {
    reportChangedBeforeBind(controller, (j_2.a_2) object, position);
  }

  @Override
  public void a1(Object object) {p1((j_2.a_2) object);}
  public void dispatchBind(j_2.a_2 object, int position) {
    if (bindListener != null) {
      // The bind listener runs before b1, so any change it makes comes before that call.
      bindListener.a(DailyReportItemPerformanceFoodCostRateModel.this, object, position);
    }

    b1("The model was changed during the bind call.", position);
  }

  public void reportChangedBeforeBind(A_2 controller, j_2.a_2 object, int position) {
    b1("The model was changed between being added to the controller and being bound.", position);
  }

  public void dispatchLayoutChange(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, j_2.a_2 object) {
    // Must call super.g1: g1 routes back here, so calling it would recurse.
    super.g1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void dispatchVisibilityChange(int buffer, j_2.a_2 object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(DailyReportItemPerformanceFoodCostRateModel.this, object, buffer);
    }

    // Must be super.h1, not h1, or the two would call each other forever.
    super.h1(buffer, object);
  }
}
