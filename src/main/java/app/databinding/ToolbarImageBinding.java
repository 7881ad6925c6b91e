/*
 * Concrete data binding for ToolbarFragmentBinding4: mapBindings fills four slots, and the root
 * ConstraintLayout in slot 0 becomes container while slots 3, 1 and 2 become the fragment
 * container, toolbar and icon. With no variables or observed fields, setVariable returns true for
 * any id without storing it, and executeBindings only clears the flag that invalidateAll sets to 1
 * before requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ToolbarImageBinding extends ToolbarFragmentBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each value is the bindings slot for the view with that id; the private constructor casts
        // slot 1 to Toolbar, 2 to ImageView and 3 to FragmentContainerView, so both sides must
        // change together.
        sparseIntArray.put(2131298123, 1);
        sViewsWithIds.put(2131298128, 2);
        sViewsWithIds.put(2131297182, 3);
    }

    public ToolbarImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[3], (Toolbar) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        // container is bindings[0], the root, so this clears the tag mapBindings read from it
        // before setRootTag puts this binding on root.
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
