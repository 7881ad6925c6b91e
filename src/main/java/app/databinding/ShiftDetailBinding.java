/*
 * Binds a shift detail screen from three variables, a count, a ShiftGroup status and a timestamp,
 * into two custom layouts. Setters store into ShiftListBinding's fields, set one dirty bit each
 * and request a rebind. executeBindings passes the values to two helper methods that fill the
 * layouts. Each helper runs only when one of its inputs, or the full-invalidation bit, has
 * changed.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;

import app.realtime.RealtimeShifts;
import jp.valnoria.ui.realtime.detail.ShiftLinearLayout;
import jp.valnoria.ui.realtime.detail.ShiftStaffLinearLayout;

public class ShiftDetailBinding extends ShiftListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills all three slots without id lookups.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views with listeners and identifiable fields
    private final ConstraintLayout mRootLayout;

    /**
     * Bits: 0x1 count, 0x2 status, 0x4 timestamp, 0x8 everything.
     */
    private long mDirtyFlags = -1L;

    public ShiftDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShiftDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShiftLinearLayout) bindings[1]
            , (ShiftStaffLinearLayout) bindings[2]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.shiftLayout.setTag(null);
        this.staffLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x8 marks every binding as dirty
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            // A null count is accepted and reaches the timeline helper as 0 through safeUnbox.
            setCount((Integer) variable);
        }
        else if (104 == variableId) {
            setStatus((RealtimeShifts.ShiftGroup) variable);
        }
        else if (105 == variableId) {
            setTimestamp((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setStatus(RealtimeShifts.ShiftGroup Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setTimestamp(Long Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        RealtimeShifts.ShiftGroup status = mStatus;
        java.lang.Long timestamp = mTimestamp;
        int mUtilCountInt01 = 0;

        // 0xd is 0x8 plus 0x4 plus 0x1, so the timeline depends on count and timestamp. For
        // example, setCount(3) leaves the flags at 0x1, so count unboxes to 3 and populateTimeline
        // runs. populateStaff is skipped because 0x1 & 0xe is zero.
        if ((dirtyFlags & 0xdL) != 0) {
                mUtilCountInt01 = ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // timestamp is passed boxed and may be null; only count is unboxed.
                jp.valnoria.ui.realtime.detail.ShiftTimelineHelper.populateTimeline(this.shiftLayout, timestamp, mUtilCountInt01);
        }
        // 0xe is 0x8 plus 0x4 plus 0x2, so the staff layout depends on status and timestamp. A new
        // timestamp therefore refreshes both layouts in one pass.
        if ((dirtyFlags & 0xeL) != 0) {
            jp.valnoria.ui.realtime.detail.ShiftStaffHelper.populateStaff(this.staffLayout, timestamp, status);
        }
    }
}
