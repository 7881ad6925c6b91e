/*
 * Inflates view_realtime_staff_cell. The padding view, bar view and name TextView, found by their
 * tags, go to ShiftStaffItemBinding. No expressions are bound, so executeBindings only clears the
 * dirty flag that invalidateAll sets to 0x1.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_realtime_staff_cell, constructed by the mapper: one shift bar of a staff row (ShiftStaffItemBinding:
 * the padding view, the bar and the staff name).
 */
public class ViewRealtimeStaffCellBinding extends ShiftStaffItemBinding  {

    public ViewRealtimeStaffCellBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then padding, bar and name at 1 to 3. Null includes and ids
        // are passed straight in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ViewRealtimeStaffCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root's tag was cleared through slot 0, since no field keeps it. The three child
        // views are untagged here, then setRootTag stores this binding on the root.
        this.paddingView.setTag(null);
        this.barView.setTag(null);
        this.staffName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewRealtimeStaffCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewRealtimeStaffCellBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_realtime_staff_cell, root, attachToRoot, null);
    }
    @NonNull
    public static ViewRealtimeStaffCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Stays nonzero until the first binding pass.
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
        requestRebind();
    }
}
