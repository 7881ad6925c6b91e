/*
 * Shows a transfer date string in the layout's text view. setVariable stores the string under
 * BR.varTransferDate, sets the single dirty bit and requests a rebind. executeBindings then clears
 * the bit and copies the stored string into the text view. The constructor's invalidateAll queues
 * a first pass, so the view is written once even if no date is ever set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_transfer_list_date, constructed by the mapper: the transfer date (varTransferDate) in its text.
 */
public class ViewHolderEpoxyTransferListDateBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private String mVarTransferDate;

    public ViewHolderEpoxyTransferListDateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyTransferListDateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyTransferListDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyTransferListDateBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_transfer_list_date, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyTransferListDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (jp.valnoria.BR.varTransferDate != variableId) return false;
        // The cast throws ClassCastException for any value that is not a String; null is allowed
        // and clears the displayed text once the view is bound.
        mVarTransferDate = (String) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bit is cleared before the view is written, so a date set while this pass runs
            // raises the bit again and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // The view is written on every pass regardless of which bit was set, since the date is the
        // only bound value; for example, setting null and rebinding leaves the view empty, because
        // TextView shows null as empty text.
        mboundView1.setText(mVarTransferDate);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
