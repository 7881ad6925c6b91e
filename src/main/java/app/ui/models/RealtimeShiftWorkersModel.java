package app.ui.models;

import androidx.databinding.n_2;
import app.status.ViewType;
import com.airbnb.epoxy.A_2;
import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.S_2;
import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.V_2;
import com.airbnb.epoxy.j_2;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;

/**
 * Model that binds attendanceStaffNum, breakStaffNum and viewType. Equality covers those values
 * plus which listeners are present.
 */
public class RealtimeShiftWorkersModel extends j_2 implements E_2 {
  private S_2 clickListener;
  private U_2 visibilityStateChangedListener;
  private V_2 visibilityChangedListener;
  private String attendanceStaffNum_String;
  private String breakStaffNum_String;
  private ViewType viewType_ViewType;

  @Override
  public void A(Object dataBindingOnBindListener, int position) {
    dispatchBind((j_2.a_2) dataBindingOnBindListener, position);
  }

  @Override
  protected int C0() {
    return 2131493428;
  }

  @Override
  public void U0(float dx, float dy, int totalScrolledX, int totalScrolledY, Object dataBindingHolder) {
    bindWithSize(dx, dy, totalScrolledX, totalScrolledY, (j_2.a_2) dataBindingHolder);
  }

  @Override
  public void V0(int position, Object dataBindingHolder) {
    bindWithPosition(position, (j_2.a_2) dataBindingHolder);
  }

  @Override
  public void a1(Object dataBindingHolder) {
    p1((j_2.a_2) dataBindingHolder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RealtimeShiftWorkersModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RealtimeShiftWorkersModel that = (RealtimeShiftWorkersModel) o;
    // Listeners count only by presence. Swapping one non-null listener for another leaves equals
    // true.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // A null and a non-null value are unequal, while two nulls are equal. The same rule applies to
    // each field below.
    if (attendanceStaffNum_String != null ? !attendanceStaffNum_String.equals(that.attendanceStaffNum_String) : that.attendanceStaffNum_String != null) {
      return false;
    }
    if (breakStaffNum_String != null ? !breakStaffNum_String.equals(that.breakStaffNum_String) : that.breakStaffNum_String != null) {
      return false;
    }
    if (viewType_ViewType != null ? !viewType_ViewType.equals(that.viewType_ViewType) : that.viewType_ViewType != null) {
      return false;
    }
    return true;
  }

  @Override
  public void g1(float dx, float dy, int totalScrolledX, int totalScrolledY, r_2 dataBindingOnBindListener) {
    bindWithSize(dx, dy, totalScrolledX, totalScrolledY, (j_2.a_2) dataBindingOnBindListener);
  }

  @Override
  public void h1(int position, r_2 dataBindingOnBindListener) {
    bindWithPosition(position, (j_2.a_2) dataBindingOnBindListener);
  }

  @Override
  public int hashCode() {
    int __result = super.hashCode();
    // A present listener adds 1 and an absent one adds 0. From a super hash of 0 with all three
    // set, this reaches 30783 before the three field hashes are mixed in. Each step multiplies by
    // 31 and int overflow wraps silently.
    __result = 31 * __result + (clickListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityStateChangedListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityChangedListener != null ? 1 : 0);
    // slot that always contributes 0
    __result = 31 * __result;
    __result = 31 * __result + (attendanceStaffNum_String != null ? attendanceStaffNum_String.hashCode() : 0);
    __result = 31 * __result + (breakStaffNum_String != null ? breakStaffNum_String.hashCode() : 0);
    __result = 31 * __result + (viewType_ViewType != null ? viewType_ViewType.hashCode() : 0);
    return __result;
  }

  @Override
  protected void m1(n_2 binding) {
    // Each field is bound even when null. A false return means the layout lacks that variable, and
    // binding fails with an exception.
    if (!binding.M(6, attendanceStaffNum_String)) {
      throw new IllegalStateException("The attribute attendanceStaffNum was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.M(11, breakStaffNum_String)) {
      throw new IllegalStateException("The attribute breakStaffNum was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.M(155, viewType_ViewType)) {
      throw new IllegalStateException("The attribute viewType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void n1(n_2 binding, t_2 previousModel) {
    // A previous model of another class has nothing comparable, so all three fields are bound.
    if (!(previousModel instanceof RealtimeShiftWorkersModel)) {
      m1(binding);
      return;
    }
    RealtimeShiftWorkersModel that = (RealtimeShiftWorkersModel) previousModel;
    // Only fields that differ from the previous model are rebound. The ids here must stay
    // identical to those in m1, or the diff path and the full path would set different variables.
    if (this.attendanceStaffNum_String != null ? !this.attendanceStaffNum_String.equals(that.attendanceStaffNum_String) : that.attendanceStaffNum_String != null) {
      binding.M(6, this.attendanceStaffNum_String);
    }
    if (this.breakStaffNum_String != null ? !this.breakStaffNum_String.equals(that.breakStaffNum_String) : that.breakStaffNum_String != null) {
      binding.M(11, this.breakStaffNum_String);
    }
    if (this.viewType_ViewType != null ? !this.viewType_ViewType.equals(that.viewType_ViewType) : that.viewType_ViewType != null) {
      binding.M(155, this.viewType_ViewType);
    }
  }

  @Override
  public void o0(A_2 boundDataBindingHolder, Object currentDataBindingHolder, int position) {
    dispatchBindMismatch(boundDataBindingHolder, (j_2.a_2) currentDataBindingHolder, position);
  }

  @Override
  public void p1(j_2.a_2 dataBindingHolder) {
    // The base p1 runs first, then the listener.
    super.p1(dataBindingHolder);
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.a(this, dataBindingHolder);
    }
  }

  public RealtimeShiftWorkersModel setAttendanceStaffNum(
      String attendanceStaffNum) {
    // R0() precedes the write, as in every setter here. Keep that order.
    R0();
    this.attendanceStaffNum_String = attendanceStaffNum;
    return this;
  }

  public RealtimeShiftWorkersModel setBreakStaffNum(String breakStaffNum) {
    R0();
    this.breakStaffNum_String = breakStaffNum;
    return this;
  }

  /**
   * Notifies the listener, then checks that the model was not changed during binding.
   */
  public void dispatchBind(j_2.a_2 dataBindingHolder, int position) {
    if (clickListener != null) {
      clickListener.a(this, dataBindingHolder, position);
    }
    // The listener runs before b1, so b1 sees any change the listener made.
    b1("The model was changed during the bind call.", position);
  }

  /**
   * Checks that the model was not changed since it was added to the controller.
   */
  public void dispatchBindMismatch(A_2 boundDataBindingHolder,
                                   j_2.a_2 dataBindingHolder,
                                   int position) {
    b1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    return "RealtimeShiftWorkersBindingModel_{"
      + "attendanceStaffNum=" + attendanceStaffNum_String
      + ", breakStaffNum=" + breakStaffNum_String
      + ", viewType=" + viewType_ViewType
      + "}" + super.toString();
  }

  @Override
  public RealtimeShiftWorkersModel K0(long id) {
    super.K0(id);
    return this;
  }

  public RealtimeShiftWorkersModel setTitle(CharSequence title) {
    super.L0(title);
    return this;
  }

  @Override
  public void w0(o_2 controller) {
    // The base w0 runs before x0. Keep that order.
    super.w0(controller);
    x0(controller);
  }

  public void bindWithSize(float dx, float dy, int totalScrolledX, int totalScrolledY,
                           j_2.a_2 dataBindingHolder) {
    // This must be super.g1. This class's g1 forwards here and would recurse.
    super.g1(dx, dy, totalScrolledX, totalScrolledY, dataBindingHolder);
  }

  public void bindWithPosition(int position, j_2.a_2 dataBindingHolder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(this, dataBindingHolder, position);
    }
    // The listener fires first. super.h1 avoids looping back through this class's h1.
    super.h1(position, dataBindingHolder);
  }

  @Override
  public RealtimeShiftWorkersModel Y0(boolean changesSupported) {
    super.Y0(changesSupported);
    return this;
  }

  public RealtimeShiftWorkersModel setViewType(ViewType viewType_) {
    R0();
    this.viewType_ViewType = viewType_;
    return this;
  }
}
