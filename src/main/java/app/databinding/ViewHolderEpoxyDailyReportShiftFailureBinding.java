/*
 * Binds the shift-failure row, whose retry button forwards taps to a ShiftFailureListener held by
 * the binding. setListener stores the listener, raises bit 0x1 and requests a pass, while
 * invalidateAll sets the full-rebind bit 0x2. executeBindings gives the shared clickListener to
 * ViewClickBinder only when 0x2 is set. Because onClick reads the listener field at tap time, a
 * new listener takes effect without rebinding the button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.Callbacks;
import app.ui.click.ViewClickBinder;
import jp.valnoria.R;
import report.ShiftFailureListener;

/**
 * Binding of view_holder_epoxy_daily_report_shift_failure, constructed by the mapper: the retry button
 * (slot 1) calls the bound listener (variable 66). Dirty bits: 0x1 is listener, 0x2 is a full rebind.
 */
public class ViewHolderEpoxyDailyReportShiftFailureBinding extends androidx.databinding.ViewDataBinding implements Callbacks.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button retryButton;
    /**
     * Stays null until setListener, or setVariable with id 66, supplies one.
     */
    @Nullable
    private ShiftFailureListener listener;
    /**
     * Built once in the constructor with this binding as the callback and source id 1, then reused
     * for every full pass.
     */
    private final View.OnClickListener clickListener;

    public ViewHolderEpoxyDailyReportShiftFailureBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the retry button at 1, both found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyDailyReportShiftFailureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retryButton = (android.widget.Button) bindings[1];
        this.retryButton.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll queues the first full pass that hands it to
        // ViewClickBinder.
        this.clickListener = new Callbacks(this, 1);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyDailyReportShiftFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyDailyReportShiftFailureBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_daily_report_shift_failure, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyDailyReportShiftFailureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 66 is accepted; a value that is not a ShiftFailureListener makes the cast throw
        // ClassCastException, and null clears the listener.
        if (66 == variableId) {
            setListener((ShiftFailureListener) variable);
            return true;
        }
        return false;
    }

    /**
     * Raises 0x1, but executeBindings tests only 0x2, so a listener change alone leaves the button
     * as it is; notifyPropertyChanged(66) still reaches observers of this binding.
     */
    public void setListener(@Nullable ShiftFailureListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * sourceId and view are ignored, since this binding creates only one Callbacks.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // The listener is read at click time; with none bound the click does nothing.
        ShiftFailureListener listener = this.listener;
        if (listener != null) {
            listener.onClickRetry();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are copied and zeroed in one locked step, so a setter running meanwhile raises bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickListener is final, so it is bound only on a full rebind (0x2).
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickBinder.bind(this.retryButton, this.clickListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x2, dropping any pending 0x1, which the full pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
