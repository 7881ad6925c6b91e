/*
 * An Epoxy data-binding model for a row that binds two String values and a ViewType into its
 * layout's data variables. Bind hooks cast the holder and forward to dispatch methods that run the
 * bound listener and then check the model was not changed after addTo. Rebinding over a previous
 * model of the same class writes only changed values. Otherwise all three are written, and a
 * layout lacking any of them raises IllegalStateException. Setters call onMutation before writing;
 * equals and hashCode use the three values by equality and the listeners only by presence.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;
import app.status.ViewType;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public class RealtimeShiftWorkersModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Run by dispatchBind with this model, the holder and the position; only its presence counts in
   * equals.
   */
  private OnModelBoundListener clickListener;
  /**
   * Called from unbind after the superclass unbind.
   */
  private OnModelUnboundListener visibilityStateChangedListener;
  private OnModelVisibilityStateChangedListener visibilityChangedListener;
  /**
   * Any String, including null or empty, is accepted; equals compares it with String.equals.
   */
  private String attendanceStaffNum_String;
  private String breakStaffNum_String;
  /**
   * Compared with equals and hashed with hashCode like the Strings; null is allowed.
   */
  private ViewType viewType_ViewType;

  @Override
  public void handlePostBind(Object dataBindingOnBindListener, int position) {
    // Throws ClassCastException before dispatching if the holder is not a DataBindingHolder.
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) dataBindingOnBindListener, position);
  }

  @Override
  protected int getDefaultLayout() {
    // Fixed layout resource id, used when no other layout is given.
    return 2131493428;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RealtimeShiftWorkersModel)) {
      return false;
    }
    // The base comparison runs before any field of this class is read.
    if (!super.equals(o)) {
      return false;
    }
    RealtimeShiftWorkersModel that = (RealtimeShiftWorkersModel) o;
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Compared by content: "3" and a separately built "3" match, and null matches only null.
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
  public void onVisibilityChanged(float dx, float dy, int totalScrolledX, int totalScrolledY, DataBindingHolder dataBindingOnBindListener) {
    bindWithSize(dx, dy, totalScrolledX, totalScrolledY, (DataBindingEpoxyModel.DataBindingHolder) dataBindingOnBindListener);
  }

  @Override
  public void onVisibilityStateChanged(int position, DataBindingHolder dataBindingOnBindListener) {
    bindWithPosition(position, (DataBindingEpoxyModel.DataBindingHolder) dataBindingOnBindListener);
  }

  @Override
  public int hashCode() {
    int __result = super.hashCode();
    __result = 31 * __result + (clickListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityStateChangedListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityChangedListener != null ? 1 : 0);
    // slot that always contributes 0
    __result = 31 * __result;
    // Strings hash by content and null adds 0. Each step multiplies by 31, so swapping the
    // attendance and break values generally changes the result.
    __result = 31 * __result + (attendanceStaffNum_String != null ? attendanceStaffNum_String.hashCode() : 0);
    __result = 31 * __result + (breakStaffNum_String != null ? breakStaffNum_String.hashCode() : 0);
    __result = 31 * __result + (viewType_ViewType != null ? viewType_ViewType.hashCode() : 0);
    return __result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Variables are set in the order 6, 11, 155. The first one the layout lacks throws, and later
    // ones are not attempted.
    if (!binding.setVariable(6, attendanceStaffNum_String)) {
      throw new IllegalStateException("The attribute attendanceStaffNum was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(11, breakStaffNum_String)) {
      throw new IllegalStateException("The attribute breakStaffNum was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(155, viewType_ViewType)) {
      throw new IllegalStateException("The attribute viewType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // No previous model of this class: full write with checks, then return so the diff below is
    // skipped.
    if (!(previousModel instanceof RealtimeShiftWorkersModel)) {
      setDataBindingVariables(binding);
      return;
    }
    RealtimeShiftWorkersModel that = (RealtimeShiftWorkersModel) previousModel;
    // Previous "4" and new "4" makes no call; previous "4" and new "5" writes "5"; previous "4"
    // and new null writes null.
    if (this.attendanceStaffNum_String != null ? !this.attendanceStaffNum_String.equals(that.attendanceStaffNum_String) : that.attendanceStaffNum_String != null) {
      binding.setVariable(6, this.attendanceStaffNum_String);
    }
    if (this.breakStaffNum_String != null ? !this.breakStaffNum_String.equals(that.breakStaffNum_String) : that.breakStaffNum_String != null) {
      binding.setVariable(11, this.breakStaffNum_String);
    }
    if (this.viewType_ViewType != null ? !this.viewType_ViewType.equals(that.viewType_ViewType) : that.viewType_ViewType != null) {
      // ViewType is compared with its equals, so the variable is written only when that reports a
      // difference.
      binding.setVariable(155, this.viewType_ViewType);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder boundDataBindingHolder, Object currentDataBindingHolder, int position) {
    dispatchBindMismatch(boundDataBindingHolder, (DataBindingEpoxyModel.DataBindingHolder) currentDataBindingHolder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The listener runs after super.unbind has finished with the holder.
    super.unbind(dataBindingHolder);
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onModelUnbound(this, dataBindingHolder);
    }
  }

  public RealtimeShiftWorkersModel setAttendanceStaffNum(
      String attendanceStaffNum) {
    // onMutation() precedes the write, as in every setter here. Keep that order.
    onMutation();
    this.attendanceStaffNum_String = attendanceStaffNum;
    return this;
  }

  public RealtimeShiftWorkersModel setBreakStaffNum(String breakStaffNum) {
    onMutation();
    // Stored as given, with no parsing or trimming.
    this.breakStaffNum_String = breakStaffNum;
    return this;
  }

  /**
   * Notifies the listener, then checks that the model was not changed during binding.
   */
  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
    if (clickListener != null) {
      clickListener.onModelBound(this, dataBindingHolder, position);
    }
    // Runs after the listener, so the check covers changes it made.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks that the model was not changed since it was added to the controller.
   */
  public void dispatchBindMismatch(EpoxyViewHolder boundDataBindingHolder,
                                   DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
                                   int position) {
    // Neither holder argument is used; only the position goes into the check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    // Prints the three values, e.g. attendanceStaffNum=3, breakStaffNum=1, viewType=null, then the
    // superclass text.
    return "RealtimeShiftWorkersBindingModel_{"
      + "attendanceStaffNum=" + attendanceStaffNum_String
      + ", breakStaffNum=" + breakStaffNum_String
      + ", viewType=" + viewType_ViewType
      + "}" + super.toString();
  }

  @Override
  public RealtimeShiftWorkersModel id(long id) {
    super.id(id);
    return this;
  }

  public RealtimeShiftWorkersModel setTitle(CharSequence title) {
    // The title feeds only the id; no field stores it.
    super.id(title);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation is set up after the superclass add, giving the validate calls their
    // reference state.
    addWithDebugValidation(controller);
  }

  public void bindWithSize(float dx, float dy, int totalScrolledX, int totalScrolledY,
                           DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(dx, dy, totalScrolledX, totalScrolledY, dataBindingHolder);
  }

  public void bindWithPosition(int position, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // Listener first, then superclass; a null listener is skipped.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(this, dataBindingHolder, position);
    }
    super.onVisibilityStateChanged(position, dataBindingHolder);
  }

  @Override
  public RealtimeShiftWorkersModel show(boolean changesSupported) {
    // Returns this for chaining.
    super.show(changesSupported);
    return this;
  }

  public RealtimeShiftWorkersModel setViewType(ViewType viewType_) {
    // The hook precedes the write. A new viewType changes equals, so a rebind over the previous
    // model writes variable 155.
    onMutation();
    this.viewType_ViewType = viewType_;
    return this;
  }
}
