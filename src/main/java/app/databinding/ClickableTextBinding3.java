/*
 * Binds a footer layout made of a LinearLayout container and one TextView found by id, and hands
 * both to FooterStatusBinding. Variable id 66 is the only one accepted, and it stores a click
 * listener. No observable fields exist, and executeBindings only resets dirtyFlags, so a rebind
 * changes nothing on screen.
 */
package app.databinding;

public class ClickableTextBinding3 extends FooterStatusBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.footerStatus, 1);
    }

    private long dirtyFlags = -1L;

    /**
     * Constructs a binding object for associated with a view hierarchy rooted
     * at {@code rootView}.
     *
     * @param component The bindings's owning component.
     * @param rootView The root view of the layout to be bound.
     */
    public ClickableTextBinding3(androidx.databinding.DataBindingComponent component, android.view.View rootView) {
        // Two slots: index 0 is the container root and index 1 is the footerStatus TextView from
        // viewsWithIds.
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 2, includes, viewsWithIds));
    }
    private ClickableTextBinding3(androidx.databinding.DataBindingComponent component, android.view.View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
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
            // Any nonzero value marks a bind as pending; this class reads no individual bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (66 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener in the inherited field; it sets no dirty bit and requests no
     * rebind, so this call does not touch the views.
     */
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
