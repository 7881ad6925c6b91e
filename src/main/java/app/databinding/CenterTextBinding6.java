/*
 * Binds a row layout whose four child views are found by id and passed, along with the root
 * ConstraintLayout, to the StatisticsRowBinding constructor. It has no variables and observes
 * nothing. The only binding work is managing dirtyFlags: the constructor calls invalidateAll,
 * which sets a bit and requests a rebind, and executeBindings later resets the flags to zero.
 */
package app.databinding;

public class CenterTextBinding6 extends StatisticsRowBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    
    static {
        includes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // ids start at slot 1.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.leftPanel, 1);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.rightPanel, 2);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.progressRate, 3);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.progressCustom, 4);
    }

    private long dirtyFlags = -1L;

    /**
     * Constructs a binding object for associated with a view hierarchy rooted
     * at {@code rootView}.
     *
     * @param component The bindings's owning component.
     * @param rootView The root view of the layout to be bound.
     */
    public CenterTextBinding6(androidx.databinding.DataBindingComponent component, android.view.View rootView) {
        // Five slots hold the root plus the four ids above; the private constructor then casts
        // each slot to the view type the base class expects.
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 5, includes, viewsWithIds));
    }
    private CenterTextBinding6(androidx.databinding.DataBindingComponent component, android.view.View root, Object[] bindings) {
        super(component, root, 0
            , (jp.valnoria.view.JpCenterVerticalTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.valnoria.view.JpCenterVerticalTextView) bindings[4]
            , (jp.valnoria.view.JpCenterVerticalTextView) bindings[3]
            , (jp.valnoria.view.JpCenterVerticalTextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate the root, once the view has been mapped.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // rebind everything
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; with no variables here, only invalidateAll ever sets
            // one.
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
        // Accepts every variable id and ignores the value, since this layout has nothing to bind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
