/*
 * Shows a store name and the time of its figures in two texts. The setters for ids 109 and 24
 * share one dirty bit. executeBindings writes both texts on every pass, whichever one changed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_realtime_store_name, constructed by the mapper: the store name and the time of its figures.
 */
public class ViewHolderEpoxyRealtimeStoreNameBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView storeNameText;
    @NonNull
    private final android.widget.TextView dateTimeText;
    /**
     * Both are plain strings that start null, and a null text leaves its view empty.
     */
    private String storeName;
    private String dateTime;

    public ViewHolderEpoxyRealtimeStoreNameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root frame and the two texts by tag index 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyRealtimeStoreNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storeNameText = (android.widget.TextView) bindings[1];
        this.storeNameText.setTag(null);
        this.dateTimeText = (android.widget.TextView) bindings[2];
        this.dateTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyRealtimeStoreNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyRealtimeStoreNameBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_realtime_store_name, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyRealtimeStoreNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 109: the store's name, 24: the time of the figures.
        if (109 == variableId) {
            storeName = (String) variable;
        } else if (24 == variableId) {
            dateTime = (String) variable;
        } else {
            return false;
        }
        // There is one shared bit and no property-change notice, so the rebind request alone
        // drives the update.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because both texts are always rewritten.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The adapter's setText skips the update when the new text equals the current one, so
        // rewriting an unchanged value does little.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(storeNameText, storeName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(dateTimeText, dateTime);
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
            // Any set bit is enough, since the pass does not test bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
