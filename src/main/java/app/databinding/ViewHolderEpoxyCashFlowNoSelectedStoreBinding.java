/*
 * Binds the no-selected-store cash flow row, whose only input is the click listener for its select
 * button. setListener stores the listener, sets bit 0x1 and requests a rebind, and executeBindings
 * attaches it when that bit or the full-rebind bit 0x2 is set. The constructor maps the root
 * LinearLayout and the button, clears their tags and queues one full pass. The static inflate
 * methods build the binding from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_cash_flow_no_selected_store (CashFlowNoSelectedStoreBindingModel, which names it
 * app_cash_flow_no_selected_store_item_layout): the select-store button calls the listener. Bits of mDirtyFlags: 0x1
 * listener, 0x2 full rebind.
 */
public class ViewHolderEpoxyCashFlowNoSelectedStoreBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button selectButton;
    @Nullable
    protected View.OnClickListener mListener;

    public ViewHolderEpoxyCashFlowNoSelectedStoreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyCashFlowNoSelectedStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectButton = (android.widget.Button) bindings[1];
        this.selectButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyCashFlowNoSelectedStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyCashFlowNoSelectedStoreBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_cash_flow_no_selected_store, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyCashFlowNoSelectedStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.listener is taken; every other id returns false.
        if (jp.valnoria.BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(jp.valnoria.BR.listener);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the same lock that setListener uses, so a listener set
            // after this snapshot keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        // 0x3 means listener or full rebind, so the first pass attaches mListener even if
        // setListener was never called, which leaves a null listener on the button.
        if ((dirtyFlags & 0x3L) != 0) {
            this.selectButton.setOnClickListener(mListener);
        }
    }
    /**
     * Field initializers run before the constructor body, so all bits are set until invalidateAll
     * narrows them to 0x2.
     */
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
