/*
 * Binds the main screen, whose root includes an error-holder layout, to a retry click listener.
 * The constructor maps seven view slots, registers the included ErrorViewHolderBinding as a
 * contained binding and schedules a full bind. setRetryListener and changes reported by the
 * included binding OR bits into mDirtyFlags. executeBindings pushes the listener and, on a full
 * bind only, the message string into the error holder, then runs the included binding's pending
 * work. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the included
 * binding, so both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

public class MainScreenBinding extends ScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all seven slots. Slot 1 is the view that holds the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The included view_holder_error layout becomes slot 2, parented by the view in slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"view_holder_error"},
            new int[] {2},
            new int[] {jp.valnoria.mobile.android.timeclock.R.layout.view_holder_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.toolbar, 3);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.toolbar_title, 4);
        // The fragment container view is mapped to slot 5 by its numeric id.
        sViewsWithIds.put(2131297182, 5);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.progress, 6);
    }

    @NonNull
    private final CoordinatorLayout root;
    /**
     * All bits start set, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MainScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 leaves slot 0 for observing the included error binding.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (FragmentContainerView) bindings[5]
            , (ErrorViewHolderBinding) bindings[2]
            , (ProgressBar) bindings[6]
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        // Registers the included binding in slot 0, so its property changes reach onFieldChange.
        setContainedBinding(this.errorHolder);
        // This root comes from slot 1, the view that contains the include. rootLayout comes from
        // slot 0.
        this.root = (CoordinatorLayout) bindings[1];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set. The included binding is invalidated separately on
            // the next line.
            mDirtyFlags = 0x4L;
        }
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
        // Pending work in the included binding also counts, even when this binding's own flags are
        // clear.
        if (errorHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 92 is the retryListener variable id. Any other id is rejected.
        if (92 == variableId) {
            setRetryListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRetryListener(@Nullable View.OnClickListener RetryListener) {
        this.retryListener = RetryListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        this.errorHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the contained error binding registered in the constructor.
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
        View.OnClickListener retryListener = this.retryListener;

        // 0x2: retry listener changed, 0x4: full rebind
        if ((dirtyFlags & 0x6L) != 0) {
                // Runs for a listener change (0x2) or a full bind (0x4). A null listener is passed
                // through as is.
                this.errorHolder.setClickListener(retryListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The string is set only on a full bind. A listener-only change, flags 0x2, leaves
                // the text untouched.
                this.errorHolder.setText(getRoot().getResources().getString(2131952061));
        }
        // Runs after the setters above, so the error holder applies the values it was just given,
        // including when only bit 0x1 was set.
        executeBindingsOn(errorHolder);
    }
}
