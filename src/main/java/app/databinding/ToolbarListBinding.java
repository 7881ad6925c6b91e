/*
 * Concrete form of MonthlyReportStoreListBinding for a LinearLayout holding a Toolbar and an
 * EpoxyRecyclerView, both found by id. It binds no variables, so after mapping the views its only
 * work is one pass that clears the invalidate bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public class ToolbarListBinding extends MonthlyReportStoreListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The first id fills slot 1, which becomes the Toolbar, and the second fills slot 2, the
        // recycler; slot 0 is the root.
        viewIdMap.put(2131298123, 1);
        viewIdMap.put(2131297843, 2);
    }

    // views
    private final LinearLayout rootLayout;

    // one bit per variable, the highest one set by invalidateAll
    private long dirtyFlags = -1L;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, includes, viewIdMap));

    }

    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes recyclerView and slot 1 becomes toolbar, the order the
        // MonthlyReportStoreListBinding constructor expects.
        super(bindingComponent, root, 0
                , (EpoxyRecyclerView) bindings[2]
                , (Toolbar) bindings[1]);
        // initialize
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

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
        // Every id is accepted without storing anything, since there are no variables.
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
            // 0x1 is the invalidate bit; the next executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
