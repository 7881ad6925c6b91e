/*
 * Data binding for a layout with one bound view and two Integer variables, an upper and a lower
 * limit, which it stores in inherited fields without writing them to any view; its dirty flag only
 * records whether a binding pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlaceholderViewBinding extends RangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View placeholderView;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, the
     * only bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public PlaceholderViewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array whose slot 0 becomes placeholderView; there are no
        // includes and no views looked up by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PlaceholderViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.placeholderView = (View) bindings[0];
        // Clears the binding tag that mapBindings matched, tags the root with this binding, then
        // schedules the first pass.
        this.placeholderView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // not applicable
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 124 sets the upper limit and 132 the lower; a non-Integer value throws
        // ClassCastException, and any other id returns false so the caller knows the variable was
        // not taken.
        if (124 == variableId) {
            setUpperLimit((Integer) variable);
        } else if (132 == variableId) {
            setLowerLimit((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUpperLimit(@Nullable Integer upperLimit) {
        this.mMaximum = upperLimit;
    }

    public void setLowerLimit(@Nullable Integer lowerLimit) {
        this.mMinimum = lowerLimit;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings reports false until the next
        // invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
