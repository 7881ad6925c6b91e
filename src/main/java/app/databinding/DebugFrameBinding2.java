/*
 * Binds a layout whose root view is itself a DebugFrameLayout, which it passes to the parent class
 * as its only view. It holds no variables and observes no fields, so executeBindings only clears
 * the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.DebugFrameLayout;

@SuppressWarnings("unchecked")
public class DebugFrameBinding2 extends DebugFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    /**
     * All bits are set at first, so hasPendingBindings is true until the first pass. The
     * constructor's invalidateAll replaces this value with 0x1.
     */
    private long dirtyFlags = -1;
    public DebugFrameBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, and viewIdMap is null: the root is the only view this binding locates.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }
    private DebugFrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DebugFrameLayout) bindings[0]
        );
        // Clears the root's lookup tag before setRootTag ties the root to this binding.
        this.debugFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
