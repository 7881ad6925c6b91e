/*
 * Concrete data binding that maps its layout into a four-slot array and passes the views to
 * FragmentToolbarBinding3: slot 0 cast to LinearLayout, slot 3 to FragmentContainerView, slot 2 to
 * FrameLayout and slot 1 to Toolbar. The layout has no variables or observed fields, so
 * setVariable returns true for any id without storing it, and executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ToolbarFragmentFrameBinding extends FragmentToolbarBinding3 {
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
        // Each value is the bindings slot for the view with that id and must agree with the casts
        // in the private constructor: 1 Toolbar, 2 FrameLayout, 3 FragmentContainerView.
        sparseIntArray.put(2131298123, 1);
        sViewsWithIds.put(2131297630, 2);
        sViewsWithIds.put(2131297182, 3);
    }

    public ToolbarFragmentFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarFragmentFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (FragmentContainerView) bindings[3], (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the tag on container, inherited from FragmentToolbarBinding3, before setRootTag
        // tags root with this binding.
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
