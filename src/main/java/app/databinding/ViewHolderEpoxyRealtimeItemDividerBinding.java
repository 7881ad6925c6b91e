/*
 * Keeps the binding lifecycle for a divider row whose root is the only view. Construction maps
 * that one view and requests a pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the divider row of the realtime lists (RealtimeItemDividerModel). It has no variables, so a
 * pass only clears the full-rebind bit.
 */
public class ViewHolderEpoxyRealtimeItemDividerBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderEpoxyRealtimeItemDividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts or id-only views, so a single tagged slot is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewHolderEpoxyRealtimeItemDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched observable fields, which is why onFieldChange always answers false.
        super(bindingComponent, root, 0);
        this.divider = (View) bindings[0];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
