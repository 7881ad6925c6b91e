/*
 * Concrete binding for the planned-shift cell. The public constructor has mapBindings fill a
 * three-slot array from the inflated tree, and the private one hands slots 0 to 2 to
 * FrameItemBinding2, clears the root's tag, registers the binding on the root and marks it dirty.
 * With no variables or observed fields, a rebind only clears the dirty flags, so
 * hasPendingBindings turns false after the first executeBindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of daily_report_labor_staff_planned_cell, constructed by the mapper: a planned shift's bar (timeZoneView)
 * and label (titleText) in the staff row (staffNameParent, the root), as FrameItemBinding2 names them.
 */
public class DailyReportLaborStaffPlannedCellBinding extends FrameItemBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots so that mapBindings can place the views it finds by id:
     * progress goes to slot 1 and button_retry to slot 2, while the tagged root takes slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.button_retry, 2);
    }

    public DailyReportLaborStaffPlannedCellBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 3 covers the highest index cast in the private constructor, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DailyReportLaborStaffPlannedCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.FrameLayout) bindings[0], (View) bindings[1]);
        // Clears the layout marker tag on the root before setRootTag stores this binding on it.
        this.staffNameParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DailyReportLaborStaffPlannedCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (DailyReportLaborStaffPlannedCellBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.daily_report_labor_staff_planned_cell, root, attachToRoot, null);
    }
    @NonNull
    public static DailyReportLaborStaffPlannedCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, and passes a null binding component.
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so that hasPendingBindings reports true before the first bind. The
     * constructor's invalidateAll narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }
}
