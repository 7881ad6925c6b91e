/*
 * Binds a layout made of one bare View, with nothing to observe or set. The constructor keeps that
 * view in a private field, clears its tag, registers itself on the root and calls invalidateAll.
 * The resulting executeBindings pass only resets dirtyFlags and leaves the view as inflated.
 */
package app.databinding;

public class PlainViewBinding extends PlainViewBindingBase{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    
    static {
        includes = null;
        viewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.view.View rootView;

    /**
     * Starts as -1L, so every bit reads as dirty until invalidateAll narrows the value to 0x1 and
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Constructs a binding object for associated with a view hierarchy rooted
     * at {@code rootView}.
     *
     * @param component The bindings's owning component.
     * @param rootView The root view of the layout to be bound.
     */
    public PlainViewBinding(androidx.databinding.DataBindingComponent component, android.view.View rootView) {
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 1, includes, viewsWithIds));
    }
    private PlainViewBinding(androidx.databinding.DataBindingComponent component, android.view.View root, Object[] bindings) {
        super(component, root, 0
            );
        // Slot 0 is the only slot filled, because includes and viewsWithIds are both null.
        this.rootView = (android.view.View) bindings[0];
        this.rootView.setTag(null);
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
        // Returns true for any id; there is no variable to store.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
