/*
 * Binds activity_preparation: the FrameLayout root stays in this class and the toolbar goes to
 * PreparationBinding. A two-slot array from mapBindings holds the root at 0 and, found through
 * sViewsWithIds, the toolbar at 1. Nothing is bound by expression, so setVariable and
 * onFieldChange both return false and executeBindings just clears the flags.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of activity_preparation, constructed by the mapper: its tagged root and the toolbar PreparationBinding holds.
 */
public class ActivityPreparationBinding extends PreparationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPreparationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPreparationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // PreparationBinding receives only the toolbar from slot 1; the root from slot 0 is kept
        // here as mboundView0.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with one dirty bit set and a rebind requested.
        invalidateAll();
    }

    @NonNull
    public static ActivityPreparationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityPreparationBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_preparation, root, attachToRoot, null);
    }
    @NonNull
    public static ActivityPreparationBinding inflate(@NonNull LayoutInflater inflater) {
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
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set here, and the constructor's final invalidateAll brings this down to 0x1.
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
