/*
 * Binds a cost input row. The LinearLayout root is kept privately, and a name TextView and a
 * PreImeEditText, found by id, are passed to CostInputBinding. Nothing is bound from data: there
 * are no variables or observed fields, and executeBindings only clears dirtyFlags after the
 * constructor's invalidateAll.
 */
package app.databinding;

public class EditTextBinding3 extends CostInputBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // costName fills slot 1 and costValue fills slot 2; slot 0 is the root.
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.costName, 1);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.costValue, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    /**
     * Constructs a binding object for associated with a view hierarchy rooted
     * at {@code rootView}.
     *
     * @param component The bindings's owning component.
     * @param rootView The root view of the layout to be bound.
     */
    public EditTextBinding3(androidx.databinding.DataBindingComponent component, android.view.View rootView) {
        // Three slots in total, matching the indexes 0 to 2 that the private constructor reads.
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 3, includes, viewsWithIds));
    }
    private EditTextBinding3(androidx.databinding.DataBindingComponent component, android.view.View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.TextView) bindings[1]
            , (jp.valnoria.ui.dailyreport.cost.PreImeEditText) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the two child views were located through viewsWithIds by
        // their ids.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind everything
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
