/*
 * Accepts two variables, count and viewModel, and stores them in the superclass fields count and
 * value. Unlike the other setters in this package, these set no dirty bit, notify nothing and
 * request no rebind. executeBindings only clears the flags, so nothing here writes to a view. The
 * root FrameLayout is the only mapped view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBinding extends OptionalValueBinding {

    private static final ViewDataBinding.IncludedLayouts nullBinding = null;


    /**
     * With no id table and a single slot, mapBindings maps just the root.
     */
    private static final SparseIntArray sparseIds = null;


    private final FrameLayout root;


    private long dirtyFlags = -1;

    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                nullBinding, sparseIds));
    }
    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit. The setters never set bits, so only construction and
            // invalidateAll make the binding pending.
            dirtyFlags = 4;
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
        // Id 124 selects count and id 126 selects viewModel. Any other id returns false.
        if (124 == variableId) {
            // A value that is not an Integer throws ClassCastException.
            setCount((Integer) variable);
        }
        else if (126 == variableId) {
            setViewModel(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCount(Integer Count) {
        count = Count;
    }

    /**
     * The view model is kept as a plain Object, with no cast or check.
     */
    public void setViewModel(Object Viewmodel) {
        value = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
