/*
 * Implements WebViewBinding with the error layout as an included, observed child binding. Setting
 * the click listener marks bit 0x2 and requests a rebind; executeBindings then hands the listener
 * to the child and runs the child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each extended to reach the child, so the parent and the child stay in
 * step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.valnoria.ui.common.MateWebview;

public class WebViewBindingImpl extends WebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total: slot 0 is the container, slot 1 the included error binding, and
        // slots 2 and 3 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The "view_holder_error" include, placed under slot 0, fills slot 1 with a
        // ErrorViewHolderBinding, not a plain view.
        sIncludes.setIncludes(0, new String[]{"view_holder_error"}, new int[]{1}, new int[]{2131493494});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298052, 2);
        sViewsWithIds.put(2131298273, 3);
    }
    private long mDirtyFlags = -1L;
    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[2]
            , (ErrorViewHolderBinding) bindings[1]
            , (MateWebview) bindings[3]
            );
        this.container.setTag(null);
        // Registers the child so that changes inside it arrive in onFieldChange as local field 0.
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation, bit 0x2 the listener and bit 0x1 a change in
                // the child; the child is invalidated too, so its own views rebind.
                mDirtyFlags = 0x4L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewHolderChanged((ErrorViewHolderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewHolderChanged(ErrorViewHolderBinding ViewHolder, int fieldId) {
        // Only field id 0 marks this binding dirty; any other field id from the child returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x6 covers the listener and full-invalidation bits. After setClickListener the
        // flags are 0x2, so 0x2 & 0x6 is non-zero and the listener is forwarded. After only a
        // child change the flags are 0x1, so 0x1 & 0x6 is zero and forwarding is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.errorLayout.setClickListener(clickListener);
        }
        // Runs regardless of the flags, so changes inside the child are applied on every pass of
        // this binding.
        executeBindingsOn(errorLayout);
    }
}
