/*
 * Holds the banner's image button and a store code for the binding model. Nothing is bound to
 * views, so executeBindings only clears the dirty flags. The button is found through an id table
 * rather than a binding tag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_handy_qsc_banner, constructed by the mapper; the layout binds only its tagged root.
 */
public class ImageButtonBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button has an id but no binding tag, so this table tells mapBindings to place it in
        // slot 1.
        sViewsWithIds.put(R.id.button, 1);
    }
    @NonNull
    public final android.widget.ImageButton button;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ImageButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout in 0 and the button in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button = (android.widget.ImageButton) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ImageButtonBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_handy_qsc_banner, root, attachToRoot, null);
    }
    @NonNull
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // HandyQscBannerBindingModel's store; its bound listener wires the button itself.
        if (jp.valnoria.BR.akrCode == variableId) {
            // Stores the code without setting a dirty bit or requesting a rebind, since
            // executeBindings reads nothing from it.
            mAkrCode = (String) variable;
            return true;
        }
        // Any other id is reported as not handled.
        return false;
    }

    @Nullable
    protected String mAkrCode;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags only; no view takes a value from this binding.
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
            // The bit only marks the binding as pending until the next executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
