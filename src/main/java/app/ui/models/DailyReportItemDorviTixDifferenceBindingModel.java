package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import app.common.Pair;
import app.listener.SwitchTabListener;
import jp.valnoria.domain.model.dailyreport.DailyReport;

/**
 * Epoxy data-binding model for a daily-report row. Setters call R0() before writing. equals,
 * hashCode, m1 and n1 must cover the same four fields, with tooltipListener compared only by
 * null-ness.
 */
public class DailyReportItemDorviTixDifferenceBindingModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.E_2 {
  private com.airbnb.epoxy.S_2<DailyReportItemDorviTixDifferenceBindingModel, DataBindingEpoxyModel.a_2> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.U_2<DailyReportItemDorviTixDifferenceBindingModel, DataBindingEpoxyModel.a_2> onModelUnboundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.V_2<DailyReportItemDorviTixDifferenceBindingModel, DataBindingEpoxyModel.a_2> onModelVisibilityStateListener_epoxyGeneratedModel;

  @Override
  public void A(Object holder, int position) {
    // The cast throws ClassCastException if the holder is not a DataBindingEpoxyModel.a_2.
    notifyBound((DataBindingEpoxyModel.a_2) holder, position);
  }

  public DailyReportItemDorviTixDifferenceBindingModel setTooltipIconResId(Integer tooltipIconResId) {
    R0();
    this.tooltipIconResId = tooltipIconResId;
    return this;
  }

  public DailyReportItemDorviTixDifferenceBindingModel setTooltipListener(
      SwitchTabListener tooltipListener) {
    R0();
    this.tooltipListener = tooltipListener;
    return this;
  }

  @Override
  protected int C0() {
    // layout resource id
    return 2131493389;
  }

  @Override
  public void U0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, Object holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (DataBindingEpoxyModel.a_2) holder);
  }

  @Override
  public void V0(int visibilityState, Object holder) {
    notifyVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.a_2) holder);
  }

  @Override
  public void a1(Object holder) {
    p1((DataBindingEpoxyModel.a_2) holder);
  }

  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DailyReportItemDorviTixDifferenceBindingModel)) return false;
    if (!super.equals(o)) return false;
    DailyReportItemDorviTixDifferenceBindingModel that = (DailyReportItemDorviTixDifferenceBindingModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (tooltipIconResId != null ? !tooltipIconResId.equals(that.tooltipIconResId) : that.tooltipIconResId != null) {
      return false;
    }
    if (tooltipIconLayoutParams != null ? !tooltipIconLayoutParams.equals(that.tooltipIconLayoutParams) : that.tooltipIconLayoutParams != null) {
      return false;
    }
    // Only null-ness of tooltipListener matters, so two models with different non-null listeners
    // are equal.
    if ((tooltipListener == null) != (that.tooltipListener == null)) {
      return false;
    }
    // dailyReport is compared with DailyReport.equals. Whatever that method ignores will not
    // trigger a rebind.
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) {
      return false;
    }
    return true;
  }

  @Override
  public void g1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, com.airbnb.epoxy.r_2 holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (DataBindingEpoxyModel.a_2) holder);
  }

  @Override
  public void h1(int visibilityState, com.airbnb.epoxy.r_2 holder) {
    notifyVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.a_2) holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result; // reserved slot, always contributes 0
    result = 31 * result + (tooltipIconResId != null ? tooltipIconResId.hashCode() : 0);
    result = 31 * result + (tooltipIconLayoutParams != null ? tooltipIconLayoutParams.hashCode() : 0);
    // Adds 1 or 0 for the listener so the hash agrees with equals. With every field and listener
    // null, each step only multiplies by 31, and int overflow wraps silently.
    result = 31 * result + (tooltipListener != null ? 1 : 0);
    result = 31 * result + (dailyReport != null ? dailyReport.hashCode() : 0);
    return result;
  }

  @Override
  protected void m1(ViewDataBinding dataBinding) {
    // A false result means the layout has no variable with this id, and that becomes an exception.
    // The ids must match those in n1.
    if (!dataBinding.setVariable(120, tooltipIconResId)) {
      throw new IllegalStateException("The attribute tooltipIconResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(119, tooltipIconLayoutParams)) {
      throw new IllegalStateException("The attribute tooltipIconLayoutParams was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(121, tooltipListener)) {
      throw new IllegalStateException("The attribute tooltipListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(20, dailyReport)) {
      throw new IllegalStateException("The attribute dailyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void n1(ViewDataBinding dataBinding, com.airbnb.epoxy.t_2 previousModel) {
    // A previous model of another class means everything is bound through m1.
    if (!(previousModel instanceof DailyReportItemDorviTixDifferenceBindingModel)) {
      m1(dataBinding);
      return;
    }
    DailyReportItemDorviTixDifferenceBindingModel that = (DailyReportItemDorviTixDifferenceBindingModel) previousModel;
    // Only changed fields are pushed. setVariable results are not checked on this path.
    if (tooltipIconResId != null ? !tooltipIconResId.equals(that.tooltipIconResId) : that.tooltipIconResId != null) {
      dataBinding.setVariable(120, tooltipIconResId);
    }
    if (tooltipIconLayoutParams != null ? !tooltipIconLayoutParams.equals(that.tooltipIconLayoutParams) : that.tooltipIconLayoutParams != null) {
      dataBinding.setVariable(119, tooltipIconLayoutParams);
    }
    // The listener is pushed only when its null-ness changes. Replacing one non-null listener with
    // another pushes nothing.
    if ((tooltipListener == null) != (that.tooltipListener == null)) {
      dataBinding.setVariable(121, tooltipListener);
    }
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) {
      dataBinding.setVariable(20, dailyReport);
    }
  }

  @Override
  public void o0(com.airbnb.epoxy.A_2 viewFocuser, Object holder, int position) {
    notifyChangedBeforeBind(viewFocuser, (DataBindingEpoxyModel.a_2) holder, position);
  }

  @Override
  public void p1(DataBindingEpoxyModel.a_2 holder) {
    // The unbound listener runs after super.p1.
    super.p1(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  public DailyReportItemDorviTixDifferenceBindingModel setDailyReport(DailyReport dailyReport) {
    R0();
    this.dailyReport = dailyReport;
    return this;
  }

  public void notifyBound(DataBindingEpoxyModel.a_2 holder, int position) {
    // The bound listener runs before super.b1 is called with the position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.a(this, holder, position);
    }
    super.b1("The model was changed during the bind call.", position);
  }

  public void notifyChangedBeforeBind(com.airbnb.epoxy.A_2 viewFocuser,
      DataBindingEpoxyModel.a_2 holder, int position) {
    super.b1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DailyReportItemDorviTixDifferenceBindingModel K0(long id) {
    super.K0(id);
    return this;
  }

  @Override
  public String toString() {
    return "DailyReportItemDorviTixDifferenceBindingModel_{tooltipIconResId=" + tooltipIconResId
        + ", tooltipIconLayoutParams=" + tooltipIconLayoutParams
        + ", dailyReport=" + dailyReport
        + "}"
        + super.toString();
  }

  /**
   * Passes the key to L0 and returns this typed as this model.
   */
  public DailyReportItemDorviTixDifferenceBindingModel setSequenceId(CharSequence key) {
    super.L0(key);
    return this;
  }

  /**
   * Setting this listener changes equals and hashCode through its null-ness. It turns two
   * otherwise equal models unequal when only one of them has a listener. It runs on bind before
   * super.b1.
   */
  public DailyReportItemDorviTixDifferenceBindingModel setOnModelBoundListener(com.airbnb.epoxy.S_2<DailyReportItemDorviTixDifferenceBindingModel, DataBindingEpoxyModel.a_2> listener) {
    R0();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void w0(com.airbnb.epoxy.o_2 totalSpanCount) {
    // The same span count goes to super.w0 and then to x0.
    super.w0(totalSpanCount);
    x0(totalSpanCount);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.a_2 holder) {
    super.g1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public void notifyVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.a_2 holder) {
    if (onModelVisibilityStateListener_epoxyGeneratedModel != null) {
      // The visibility-state listener runs before super.h1.
      onModelVisibilityStateListener_epoxyGeneratedModel.a(this, holder, visibilityState);
    }
    super.h1(visibilityState, holder);
  }

  @Override
  public DailyReportItemDorviTixDifferenceBindingModel Y0(boolean disabled) {
    super.Y0(disabled);
    return this;
  }

  /**
   * The Pair is compared with its own equals. A new Pair equal to the old one causes no rebind in
   * n1.
   */
  public DailyReportItemDorviTixDifferenceBindingModel setTooltipIconLayoutParams(
      Pair tooltipIconLayoutParams) {
    R0();
    this.tooltipIconLayoutParams = tooltipIconLayoutParams;
    return this;
  }

  private Integer tooltipIconResId;

  private SwitchTabListener tooltipListener;

  private DailyReport dailyReport;

  private Pair tooltipIconLayoutParams;
}
