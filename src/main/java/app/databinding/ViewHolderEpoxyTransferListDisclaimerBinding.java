/*
 * Binds the transfer list disclaimer layout: the root comes from mapBindings, and the disclaimer
 * text view is found by id and exposed for callers to set. One variable id is accepted only to be
 * ignored, and executeBindings just clears the dirty bit, so this class never writes the
 * disclaimer text. The constructor ends with invalidateAll, leaving one pending rebind that does
 * no view work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_transfer_list_disclaimer, constructed by the mapper; the layout binds only its tagged root.
 */
public class ViewHolderEpoxyTransferListDisclaimerBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDisclaimer;

    public ViewHolderEpoxyTransferListDisclaimerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root occupies a slot in the mapped array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyTransferListDisclaimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This lookup runs after the root's tag is cleared; it uses the view id, so the cleared
        // tag does not affect it.
        this.tvDisclaimer = root.findViewById(R.id.tv_disclaimer);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyTransferListDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyTransferListDisclaimerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_transfer_list_disclaimer, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyTransferListDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // varDummy (131), the layout's only variable, binds nothing.
        return variableId == 131;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags to zero is the whole pass: hasPendingBindings turns false, and the
        // next invalidateAll sets 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
