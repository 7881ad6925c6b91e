/*
 * Wires a click listener onto the detail link of the layout this binding inflates. setVariable
 * routes id 66 to setListener, which stores the listener, marks bit 0x1, notifies property
 * observers of id 66 and requests a rebind. executeBindings then attaches the stored listener to
 * detailLink. invalidateAll uses a separate bit, 0x2, so a full refresh also reapplies the
 * listener even when none was set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_daily_regi_check_navigate_to_detail, constructed by the mapper; its link calls the listener.
 */
public class ViewHolderEpoxyVeltaTixNavigateToDetailBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView detailLink;
    @Nullable
    private View.OnClickListener mListener;

    public ViewHolderEpoxyVeltaTixNavigateToDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyVeltaTixNavigateToDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.detailLink = (android.widget.TextView) bindings[1];
        this.detailLink.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyVeltaTixNavigateToDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyVeltaTixNavigateToDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_daily_regi_check_navigate_to_detail, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyVeltaTixNavigateToDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (66 == variableId) {
            // A value that is not a View.OnClickListener throws ClassCastException here; null is
            // passed through and removes the link's listener on the next pass.
            setListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setListener(@Nullable View.OnClickListener value) {
        this.mListener = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear about the change at once, before the views are
        // updated, since the rebind only runs later.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x3 covers both the setter bit and the invalidateAll bit; for example, right
        // after construction the flags are 0x2, 0x2 & 0x3 is non-zero, and the current listener
        // (null if never set) is attached.
        if ((dirtyFlags & 0x3L) != 0) {
            this.detailLink.setOnClickListener(mListener);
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Using 0x2 rather than 0x1 keeps a full refresh distinct from a listener change,
            // though both pass the 0x3 check.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
