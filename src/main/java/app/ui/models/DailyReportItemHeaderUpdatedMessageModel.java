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

import app.listener.ActionCallback;
import jp.valnoria.domain.model.dailyreport.DailyReport;

/**
 * dailyReport goes to the binding under id 20 and listener under id 66. m1 and n1 must use the
 * same ids.
 */
public class DailyReportItemHeaderUpdatedMessageModel extends j_2 implements E_2 {
  private S_2 bindListener;

  private U_2 modelBoundListener;

  private V_2 visibilityChangedListener;

  private DailyReport dailyReport;

  private ActionCallback listener;

  @Override
  public DailyReportItemHeaderUpdatedMessageModel K0(long id) {
    super.K0(id);
    return this;
  }

  public DailyReportItemHeaderUpdatedMessageModel id(CharSequence key) {
    super.L0(key);
    return this;
  }

  @Override
  public DailyReportItemHeaderUpdatedMessageModel Y0(boolean show) {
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
    return 2131493380;
  }

  @Override
  protected void m1(n_2 binding) {
    // Checks run in order: if dailyReport is refused, the throw happens before listener is sent.
    if (!binding.M(20, dailyReport)) {
      throw new IllegalStateException("The attribute dailyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.M(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void n1(n_2 binding, t_2 previousModel) {
    // A different previous class gets a full m1 pass; otherwise fields are sent again only when
    // changed.
    if (!(previousModel instanceof DailyReportItemHeaderUpdatedMessageModel)) {
      m1(binding);
      return;
    }
    DailyReportItemHeaderUpdatedMessageModel that = (DailyReportItemHeaderUpdatedMessageModel) previousModel;
    // DailyReport's equals decides whether it is sent again; equal reports are skipped.
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) {
      binding.M(20, this.dailyReport);
    }
    // listener is compared only as null or non-null, so a different non-null callback replacing an
    // old one is not sent here.
    if ((listener == null) != (that.listener == null)) {
      binding.M(66, listener);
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

  public DailyReportItemHeaderUpdatedMessageModel onBind(S_2 onModelBoundListener) {
    // R0() runs before the field write. This is the listener dispatchBind calls.
    R0();
    this.bindListener = onModelBoundListener;
    return this;
  }

  @Override
  public void p1(j_2.a_2 holder) {
    super.p1(holder);
    if (modelBoundListener != null) {
      modelBoundListener.a(this, holder);
    }
  }

  public DailyReportItemHeaderUpdatedMessageModel setDailyReport(DailyReport dailyReport) {
    R0();
    this.dailyReport = dailyReport;
    return this;
  }

  public DailyReportItemHeaderUpdatedMessageModel setListener(ActionCallback listener)
  {
    R0();
    this.listener = listener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DailyReportItemHeaderUpdatedMessageModel)) return false;
    if (!super.equals(o)) return false;
    DailyReportItemHeaderUpdatedMessageModel that = (DailyReportItemHeaderUpdatedMessageModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) return false;
    // Matches n1: listener counts only as null or non-null, and dailyReport by value.
    if ((listener == null) != (that.listener == null)) return false;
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
    // listener adds 1 or 0, never its own hash, in step with equals.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only dailyReport is printed; listener is left out.
    return "DailyReportItemHeaderUpdatedMessageBindingModel_{dailyReport=" + dailyReport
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
      // The bind listener receives this model, the holder and the position before b1 runs.
      bindListener.a(DailyReportItemHeaderUpdatedMessageModel.this, object, position);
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
      visibilityChangedListener.a(DailyReportItemHeaderUpdatedMessageModel.this, object, buffer);
    }

    // Must be super.h1, not h1, or the two would call each other forever.
    super.h1(buffer, object);
  }
}
