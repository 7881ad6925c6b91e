/*
 * Binding for a layout made of a single LinearLayout with no bound variables. mapBindings fills
 * one slot, the root, which is kept in mContainer. The dirty flag only records whether the first
 * pass is pending, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleLayoutBinding3 extends SimpleBindingBase {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is located by id; the root is found through its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mContainer;
    private long mDirtyFlags = -1;

    public SimpleLayoutBinding3(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, which holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SimpleLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views to the superclass; the root is held here instead.
        super(bindingComponent, root, 0);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, though nothing is stored or bound.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
