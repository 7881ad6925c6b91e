/*
 * Binds a shift attendance record and a time onto a custom staff layout that is itself the root
 * view. Each setter sets its own dirty bit and requests a rebind. executeBindings then passes the
 * layout and both current values to DailyLaborStaffsBinder.bindStaffs. The bits are 0x1 for time,
 * 0x2 for attendance and 0x4 for the full refresh set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dailyreport.note.DailyShiftAttendance2;
import dailyreport.labor.DailyLaborStaffsBinder;
import jp.valnoria.ui.dailyreport.labor.DailyReportLaborStaffsLinearLayout;

public class LaborStaffBinding extends BaseLaborBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;
    // views
    private final DailyReportLaborStaffsLinearLayout rootStaffLayout;

    public LaborStaffBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LaborStaffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootStaffLayout = (DailyReportLaborStaffsLinearLayout) bindings[0];
        this.rootStaffLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (22 == variableId) {
            setShiftAttendance((DailyShiftAttendance2) variable);
        }
        else if (106 == variableId) {
            setTime((java.time.LocalDateTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShiftAttendance(DailyShiftAttendance2 ShiftAttendance) {
        this.shiftAttendance = ShiftAttendance;
        // Locked against executeBindings, which reads and clears the flags under the same monitor.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTime(java.time.LocalDateTime Time) {
        this.time = Time;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter racing with this pass leaves its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.time.LocalDateTime time = this.time;
        DailyShiftAttendance2 shiftAttendance = this.shiftAttendance;

        // 0x7 covers all three bits, so any change calls the binder with both values, including
        // the unchanged one. For example, if only setTime was called the flags are 0x1, and
        // bindStaffs still receives the stored attendance, which is null if it was never set.
        if ((dirtyFlags & 0x7L) != 0) {

            DailyLaborStaffsBinder.bindStaffs(this.rootStaffLayout, time, shiftAttendance);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing them; 0x4 alone passes the 0x7 mask, so the
            // next pass still calls the binder.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
