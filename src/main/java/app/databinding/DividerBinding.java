/*
 * Binds a layout whose only view is a divider root and which carries no variables. mapBindings
 * returns one slot, the constructor clears that view's tag and schedules a first bind, and
 * executeBindings has nothing to push, so it just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DividerBinding extends PlainBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, mapBindings finds views only through their binding tags.
     */
    private static final SparseIntArray viewIdMap = null;
    // views
    private final View divider;

    // one bit per variable, the highest one set by invalidateAll
    private long dirtyFlags = -1L;

    public DividerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 1, includes, viewIdMap));

    }

    private DividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // initialize
        this.divider = (View) bindings[0];
        this.divider.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled and nothing is stored, since this layout has no variable
        // bits.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the invalidate bit, the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
