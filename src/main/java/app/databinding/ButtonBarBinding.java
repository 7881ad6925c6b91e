/*
 * Binds a layout whose root is a LinearLayout holding an order button and a button container, and
 * passes both views to the superclass. A single flag word tracks pending work: construction and
 * invalidateAll set it, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. No variables or observable fields are bound, so field changes never request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

public class ButtonBarBinding extends ButtonLinearBinding {

    private static final ViewDataBinding.IncludedLayouts nullBinding = null;


    private static final SparseIntArray sparseIds;

    static {

        sparseIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array, where slot 0 is the root, which is
        // why mapBindings is asked for 3 slots.
        sparseIds.put(R.id.orderButton, 1);
        sparseIds.put(R.id.buttonContainer, 2);
    }

    private final LinearLayout root;


    /**
     * -1 sets every bit, so bindings count as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                nullBinding, sparseIds));
    }
    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (LinearLayout) bindings[2]
                );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
