/*
 * Binds a click listener to the web-view refresh layout by forwarding it to the included
 * ErrorViewHolderBinding. On a full bind, it also sets a fixed resource string as the error text.
 * The constructor maps four slots, registers the include as contained binding slot 0 and schedules
 * a full bind. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the included
 * binding. executeBindings applies this binding's changes before running the include's own pending
 * bindings.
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

public class WebviewRefreshBindingImpl extends WebviewRefreshBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots, with the root container in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view_holder_error include, parented by the root in slot 0, becomes slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_holder_error"},
            new int[] {1},
            new int[] {jp.valnoria.mobile.android.timeclock.R.layout.view_holder_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.refreshLayout, 2);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.webView, 3);
    }

    /**
     * All bits set at start, so work is pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public WebviewRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 2 and 3 are found by id, and slot 0 by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebviewRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the contained error binding.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[2]
            , (ErrorViewHolderBinding) bindings[1]
            , (MateWebview) bindings[3]
            );
        // Clears the root's tag after mapping.
        this.container.setTag(null);
        // Registers the include in slot 0, so its property changes call onFieldChange.
        setContainedBinding(this.errorHolder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the include too, so it also rebinds on the next pass.
        errorHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending work counts as pending here too.
        if (errorHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 96 is the clickListener variable id. Other ids return false.
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Stored outside the lock. Only the flag update is synchronized.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner, so any LiveData it observes follows this
        // layout's lifecycle.
        this.errorHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the contained error binding.
                return onChangeErrorHolder((ErrorViewHolderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorHolder(ErrorViewHolderBinding ErrorHolder, int fieldId) {
        switch (fieldId) {
            // 0 stands for any property of the included binding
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

        // 0x2: click listener changed, 0x4: full rebind
        if ((dirtyFlags & 0x6L) != 0) {
                // Applied for a listener change (0x2) or a full bind (0x4). For flags 0x1 alone,
                // this is skipped.
                this.errorHolder.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Only a full bind sets the text, so a listener change such as flags 0x2 leaves
                // the text as it was.
                this.errorHolder.setText(getRoot().getResources().getString(2131952061));
        }
        // Runs last, so the include applies the listener and text it was just given.
        executeBindingsOn(errorHolder);
    }
}
