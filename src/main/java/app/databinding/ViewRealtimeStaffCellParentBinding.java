/*
 * Inflates view_realtime_staff_cell_parent and gives its root ConstraintLayout to
 * ConstraintBinding as the container. Nothing is bound by expression, so binding passes only move
 * the dirty flag between 0x1 after invalidateAll and zero after executeBindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_realtime_staff_cell_parent, constructed by the mapper: one staff row of the real-time shift
 * timeline, the ConstraintBinding container the staff's shift bars are added to.
 */
public class ViewRealtimeStaffCellParentBinding extends ConstraintBinding  {

    public ViewRealtimeStaffCellParentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot holds the root, which is also the container; null includes and ids are passed
        // directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewRealtimeStaffCellParentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Its tag is cleared after mapping; setRootTag then links the root to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewRealtimeStaffCellParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewRealtimeStaffCellParentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_realtime_staff_cell_parent, root, attachToRoot, null);
    }
    @NonNull
    public static ViewRealtimeStaffCellParentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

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
            // invalidateAll leaves exactly one bit, enough for hasPendingBindings to report true
            // until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
