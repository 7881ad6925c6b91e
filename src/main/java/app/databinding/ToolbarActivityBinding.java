/*
 * Concrete binding for a layout with a ConstraintLayout root, a toolbar and a fragment container,
 * none of them bound to variables. After construction it only tracks whether its single refresh
 * pass has run.
 */
package app.databinding;

public class ToolbarActivityBinding extends ToolbarContainerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Slots 1 and 2 receive the toolbar and the fragment container; slot 0 is the root.
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.content, 2);
    }
    private long dirtyFlags = -1L;

    public ToolbarActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private ToolbarActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 becomes constraintRoot, and no local fields are
        // observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );

        // Clears the tag that mapBindings used to find the root.
        this.constraintRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass only clears the mask; hasPendingBindings stays true
        // until then.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
            // Resets the mask to the single pending bit; the constructor relies on this to replace
            // the -1 initializer.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


}
