/*
 * Binds a LinearLayout root holding one id-mapped TextView, with no variables. Both views are
 * handed to SimpleTextBinding, and this class only schedules and then clears the single invalidate
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearTextBinding2 extends SimpleTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 1 receives the text view by id; the root fills slot 0.
        viewIdMap.put(2131298121, 1);
    }

    // one bit per variable, the highest one set by invalidateAll
    private long dirtyFlags = -1L;

    public LinearTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, includes, viewIdMap));

    }

    private LinearTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root and the text view are passed to SimpleTextBinding in that order; its container
        // field is the root whose tag is cleared below.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // initialize
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts every id without storing a value, since the layout binds nothing.
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push to views, so a pass only resets the flags.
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
            // Setting only the invalidate bit makes hasPendingBindings report true until that pass
            // runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
