/*
 * Binds a LinearLayout root with a single TextView found by id and no variables. After
 * construction the only work is the first scheduled pass, in which executeBindings just clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearSingleTextBinding extends CaptionBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The text view's id maps to slot 1; slot 0 is the root, found by its tag.
        viewIdMap.put(2131298173, 1);
    }

    // views
    private final LinearLayout container;

    // one bit per variable, the highest one set by invalidateAll
    private long dirtyFlags = -1L;

    public LinearSingleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the text view.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, includes, viewIdMap));

    }

    private LinearSingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view is passed up to CaptionBinding, which owns that field; the root is kept
        // here as container.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // initialize
        this.container = (LinearLayout) bindings[0];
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
        // Every id is reported as handled without storing anything; there are no variables to
        // route.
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
            // 0x1 is the invalidate bit; hasPendingBindings stays true until executeBindings
            // zeroes it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
