/*
 * Binds a layout with no variables. The root ConstraintLayout from slot 0 and the content
 * container from slot 1 are handed to the superclass. The constructor then invalidates once, and
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

public class ContainerBinding extends ConstraintViewBinding {

    private static final ViewDataBinding.IncludedLayouts nullBinding = null;


    private static final SparseIntArray sparseIds;

    static {

        sparseIds = new SparseIntArray();
        // The container view is mapped by its id into slot 1. The root takes slot 0, which is why
        // mapBindings is asked for 2 slots.
        sparseIds.put(R.id.contentContainer, 1);
    }


    private long dirtyFlags = -1;

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                nullBinding, sparseIds));
    }
    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[1]
                );
        // The root is reached through the superclass field rootLayout. Its mapping tag is cleared
        // before setRootTag records the binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the first executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {

        return false;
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored, and every variableId returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
