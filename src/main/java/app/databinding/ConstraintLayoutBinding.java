/*
 * Binds a layout that is a single ConstraintLayout with no ids, variables or observed fields. The
 * constructor maps one slot, keeps that root in a private field, clears its tag and registers
 * itself on the root. invalidateAll then schedules a pass whose executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

public class ConstraintLayoutBinding extends ConstraintLayoutBindingBase{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    
    static {
        includes = null;
        viewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    /**
     * Constructs a binding object for associated with a view hierarchy rooted
     * at {@code rootView}.
     *
     * @param component The bindings's owning component.
     * @param rootView The root view of the layout to be bound.
     */
    public ConstraintLayoutBinding(androidx.databinding.DataBindingComponent component, android.view.View rootView) {
        // With includes and viewsWithIds both null, mapBindings fills only slot 0, with the root
        // view.
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 1, includes, viewsWithIds));
    }
    private ConstraintLayoutBinding(androidx.databinding.DataBindingComponent component, android.view.View root, Object[] bindings) {
        super(component, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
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
            // Overwrites the initial -1L with a single bit; hasPendingBindings stays true until
            // executeBindings zeros it.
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
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
