/*
 * Concrete data binding for a FrameLayout holding a SwipeRefreshLayout, a MateWebview and an
 * included error layout with its own ErrorViewHolderBinding. The click listener, set via
 * setVariable or setClickListener, is kept in the inherited clickListener field and pushed into
 * the error view during executeBindings; a full invalidation also sets the error view's text from
 * a string resource. Invalidation, pending-binding checks and the lifecycle owner all propagate to
 * the included binding, and changes it reports mark this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.valnoria.ui.common.MateWebview;

public class WebviewErrorBinding extends WebviewRefreshBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Flag bits: 1 = error view changed, 2 = click listener set, 4 = full rebind
    private long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onErrorViewHolderChanged((ErrorViewHolderBinding) object, fieldId);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Root slot 0 includes the view_holder_error layout, whose binding is placed in
        // bindings[1]; the view ids below take slots 2 and 3.
        includedLayouts.setIncludes(0, new String[]{"view_holder_error"}, new int[]{1}, new int[]{2131493494});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131298052, 2);
        sViewsWithIds.put(2131298273, 3);
    }

    public WebviewErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebviewErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field 0 for the included errorView, which
        // onFieldChange checks.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (SwipeRefreshLayout) bindings[2], (ErrorViewHolderBinding) bindings[1], (MateWebview) bindings[3]);
        this.mDirtyFlags = -1L;
        this.container.setTag((Object) null);
        // Ties the included binding to this one so that a rebind it requests is routed through
        // this binding, whose executeBindings ends with executeBindingsOn for it.
        setContainedBinding(this.errorView);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.clickListener;
        // Mask 6 covers flags 2 and 4: after only setClickListener the flags are 2, so the
        // listener is pushed but the text is left alone; after invalidateAll they are 4 and both
        // steps run. Flag 1 alone triggers neither, only the nested executeBindingsOn.
        if ((dirtyFlags & 6) != 0) {
            this.errorView.setClickListener(listener);
        }
        if ((dirtyFlags & 4) != 0) {
            this.errorView.setText(getRoot().getResources().getString(2131952061));
        }
        ViewDataBinding.executeBindingsOn(this.errorView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags are non-zero or the included binding has work.
        return this.errorView.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.errorView.invalidateAll();
        requestRebind();
    }

    private boolean onErrorViewHolderChanged(ErrorViewHolderBinding ErrorViewHolder, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (96 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override // app.databinding.WebviewRefreshBinding3
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Uses the same id that setVariable matches, so observers of that property are told of the
        // change.
        notifyPropertyChanged(96);
        super.requestRebind();
    }
}
