/*
 * Wraps an included error layout, exposed as progressBinding, together with a frame and a progress
 * bar, and feeds that include a click listener and a message string. The include is a contained
 * binding and local field 0, so lifecycle owner, pending checks and invalidation are all passed
 * down to it. A change it reports sets dirty bit 0x1 here. Bits are 0x1 for include changes, 0x2
 * for the listener and 0x4 for invalidate-all, and executeBindings pushes values into the include
 * before running its bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ErrorHolderBinding extends ProgressScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: slot 0, the root, contains one included layout, which is placed in
        // slot 1 and inflated from the given layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0,
            new String[] {"view_holder_error"},
            new int[] {1},
            new int[] {2131493494});
        // The two remaining views with ids go into slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297209, 2);
        sViewsWithIds.put(2131297817, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout contentLayout;

    public ErrorHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the include.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (ErrorViewHolderBinding) bindings[1]
            , (ProgressBar) bindings[3]
            );
        // Registers the include as a child of this binding.
        setContainedBinding(progressBinding);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the include observes the same lifecycle as this binding.
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in the include counts as pending here too, because the include is executed
        // as part of this binding's pass.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // The include is invalidated as well, so a full rebind refreshes both bindings.
        progressBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returning true for field id 0 tells the framework that the change matters and a rebind is
     * needed; any other field id is ignored and returns false.
     */
    private boolean onErrorStateChanged(ErrorViewHolderBinding progressBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorStateChanged((ErrorViewHolderBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 92 is handled here, routed to setClickListener; any other id returns false.
        if (92 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String messageProgressbarHolder = null;

        if ((dirtyFlags & 0x4L) != 0) {

                // The message is loaded from resources only on a full invalidation; no other bit
                // changes it.
                messageProgressbarHolder = getRoot().getResources().getString(2131952061);
        }
        // Mask 0x6 means a new listener (0x2) or a full invalidation (0x4) forwards the listener,
        // which may be null, to the include.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.progressBinding.setText(messageProgressbarHolder);
        }
        // Runs last, so the include applies the listener and text just set in this same pass.
        ViewDataBinding.executeBindingsOn(progressBinding);
    }
}
