/*
 * Forwards a single click listener to the included retry row and keeps that row's message set to
 * the common error text. setClickListener marks bit 0x1 and executeBindings passes the listener
 * on; a full rebind also sets the text. Every pass then runs the include's own bindings, and the
 * pending and invalidate state is shared with the include.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of fragment_daily_report_transition_for_add_report, constructed by the mapper: the retry
 * button row is the included view_holder_error (slot 1), showing the common error message, and the
 * progress bar is slot 2. Dirty bits
 * are 0x1 for the click listener and 0x2 for a full rebind.
 */
public class FragmentDailyReportTransitionForAddReportBinding extends ProgressButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // Three slots: the root FrameLayout at 0, the included error holder at 1 and the progress
        // bar at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_holder_error"},
            new int[] {1},
            new int[] {R.layout.view_holder_error});
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDailyReportTransitionForAddReportBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places the include by the table above and the progress bar by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDailyReportTransitionForAddReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.databinding.ErrorViewHolderBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        // Makes this binding the include's container, so the include's rebind requests come here.
        setContainedBinding(this.buttonLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentDailyReportTransitionForAddReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentDailyReportTransitionForAddReportBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_report_transition_for_add_report, root, attachToRoot, null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener id is accepted. It goes through setClickListener, so the dirty bit and
        // the property notice are raised just as for a direct call.
        if (jp.valnoria.BR.listener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the listener property are told it changed before the rebind is scheduled.
        notifyPropertyChanged(jp.valnoria.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same lifecycle owner as this binding.
        buttonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // The retry button of the included row calls the fragment's listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is handed on as well.
            this.buttonLayout.setClickListener(clickListener);
        }
        // The included row's message (its text variable) is the common error, set on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            // The text is set only on a full rebind, since it never changes afterwards.
            this.buttonLayout.setText(getRoot().getResources().getString(R.string.common_error));
        }
        // Runs on every pass, so a listener or text just handed to the include is applied in this
        // same pass.
        executeBindingsOn(this.buttonLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here, because executeBindings runs it.
        if (buttonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well means a full rebind also redraws the retry row itself.
        buttonLayout.invalidateAll();
        requestRebind();
    }
}
