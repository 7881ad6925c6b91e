/*
 * Binds an Integer count and a Long timestamp to a ShiftLinearLayout by handing both to
 * ShiftTimelineHelper.populateTimeline. setCount and setTimestamp store into superclass fields, OR
 * a dirty bit, notify the property and request a rebind. executeBindings then reads both fields
 * and calls the helper once for any combination of changes. No observables are registered, so
 * changes inside the values passed in are not tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.ui.realtime.detail.ShiftLinearLayout;
import jp.valnoria.ui.realtime.detail.ShiftTimelineHelper;

public class ShiftDetailBinding2 extends ShiftSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no include or id tables, every view is found through its binding tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public ShiftDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 and the shift layout in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShiftDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing is observed.
        super(bindingComponent, root, 0, (ShiftLinearLayout) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.shiftLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone triggers a full bind, because executeBindings tests 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 maps to count and 105 to timestamp. The casts throw ClassCastException for values of
        // the wrong type.
        if (81 == variableId) {
            setCount((Integer) variable);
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
    public void setCount(@Nullable Integer Count) {
        // mCount is declared in ShiftSummaryBinding, and the write happens outside the lock.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setTimestamp(@Nullable Long Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once so the helper gets a consistent pair from this pass.
        Integer count = mCount;
        int dataCount = 0;
        Long timestamp = mTimestamp;

        // 0x1: count changed, 0x2: timestamp changed, 0x4: full rebind
        if ((dirtyFlags & 0x7L) != 0) {
                // safeUnbox maps a null count to 0. For example, with count null and timestamp
                // 1000L, the helper receives (layout, 1000L, 0).
                dataCount = ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The timestamp is passed boxed, so a null timestamp reaches the helper unchanged.
            ShiftTimelineHelper.populateTimeline(this.shiftLayout, timestamp, dataCount);
        }
    }
}
