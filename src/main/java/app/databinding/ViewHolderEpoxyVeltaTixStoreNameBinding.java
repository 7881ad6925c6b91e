/*
 * Shows either a store name or a formatted business date in one text view, based on two bound
 * values. setVariable sends id 19 to setVeltaTix and id 57 to setIsSelectedStore. Each setter
 * stores its value, raises its own dirty bit, notifies observers and requests a rebind.
 * executeBindings picks the text from the current pair whenever any of the three bits is set, then
 * hands it to TextViewBindingAdapter.setText. invalidateAll uses the third bit, 0x4, so a full
 * refresh recomputes the text even if neither value changed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_daily_regi_check_store_name, constructed by the mapper; it shows the check's store name, or its business date when one store is selected.
 */
public class ViewHolderEpoxyVeltaTixStoreNameBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView storeNameText;
    @Nullable
    private dorvitix.VeltaTix mVeltaTix;
    @Nullable
    private Boolean mIsSelectedStore;

    public ViewHolderEpoxyVeltaTixStoreNameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyVeltaTixStoreNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storeNameText = (android.widget.TextView) bindings[1];
        this.storeNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyVeltaTixStoreNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyVeltaTixStoreNameBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_daily_regi_check_store_name, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyVeltaTixStoreNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (19 == variableId) {
            setVeltaTix((dorvitix.VeltaTix) variable);
        } else if (57 == variableId) {
            // A value that is not a Boolean throws ClassCastException; null is kept and later
            // unboxes to false.
            setIsSelectedStore((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setVeltaTix(@Nullable dorvitix.VeltaTix value) {
        this.mVeltaTix = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setIsSelectedStore(@Nullable Boolean value) {
        this.mIsSelectedStore = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 is the union of 0x1 (VeltaTix), 0x2 (selection flag) and 0x4 (invalidateAll), so any
        // one of them recomputes the text.
        if ((dirtyFlags & 0x7L) != 0) {
            // The text stays null when no VeltaTix is set, which shows empty text regardless of
            // the selection flag.
            String text = null;
            if (mVeltaTix != null) {
                // safeUnbox turns a null Boolean into false, so the store name is the default: an
                // isSelectedStore of null or false gives getStoreName(), and only true switches to
                // the business date passed through formatSlashedDate.
                text = safeUnbox(mIsSelectedStore)
                    ? app.boxing.CalendarDatesKt.formatSlashedDate(mVeltaTix.getBusinessDate())
                    : mVeltaTix.getStoreName();
            }
            // The adapter compares the new text against the text already shown and skips the write
            // when the content is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, text);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
