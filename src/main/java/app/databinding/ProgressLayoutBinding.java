/*
 * Binds a layout made of a LinearLayout container and a progress bar, with no variables.
 * invalidateAll marks a pass as pending and schedules a rebind, executeBindings only clears that
 * mark, and hasPendingBindings reports whether the mark is set. No view is changed by a binding
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class ProgressLayoutBinding extends ProgressBarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the progress bar is found by id (slot 1); the container fills slot 0.
        sViewsWithIds.put(R.id.progressBar, 1);
    }
    // runtime
    private long mDirtyFlags = -1L;

    public ProgressLayoutBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Two slots are mapped: container 0 and progress bar 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgressLayoutBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ProgressBar) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, though no value is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while invalidateAll's mark is still set, false once a pass has cleared it.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending; 1 is the only bit used.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
