/*
 * Binds a store row: the store's name goes into a TextView, the selection flag sets a check icon's
 * visibility, and a click listener goes on the row container. Each setter stores its value, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the bits and
 * updates only the views whose bit, or the full-rebind bit 0x8, is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.valnoria.domain.model.Store;

/**
 * Binds a store row of the store selection list (CommonStoreItemModel): the store name, a check
 * mark shown only for the selected store, and the row's click listener. Bits of mDirtyFlags: 0x1
 * isSelected, 0x2 store, 0x4 listener, 0x8 full rebind.
 */
public class ViewHolderEpoxyCommonStoreItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final ImageView checkIcon;

    @Bindable
    protected Boolean mIsSelected;

    @Bindable
    protected Store mStore;

    @Bindable
    protected View.OnClickListener mListener;

    private long mDirtyFlags = -1L;

    public ViewHolderEpoxyCommonStoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: slot 0 is the LinearLayout container, slot 1 the name text and
        // slot 2 the check icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewHolderEpoxyCommonStoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.storeName = (TextView) bindings[1];
        this.storeName.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        // Leaves only 0x8, which every mask below contains, so the first pass sets visibility,
        // name and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Literal ids 56, 108 and 66 choose the setter. The casts throw ClassCastException if a
        // value of another type is passed, and unmatched ids return false.
        if (56 == variableId) {
            setIsSelected((Boolean) variable);
        } else if (108 == variableId) {
            setStore((Store) variable);
        } else if (66 == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsSelected(@Nullable Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    public void setStore(@Nullable Store store) {
        this.mStore = store;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one lock means a setter that runs during the pass marks its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setIsSelected(false) alone leaves flags 0x1, so only this branch runs.
        // INVISIBLE rather than GONE keeps the icon's space in the row's layout.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null selection reads as not selected.
            this.checkIcon.setVisibility(safeUnbox(mIsSelected) ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            Store store = mStore;
            // A null store passes null text instead of dereferencing the store.
            TextViewBindingAdapter.setText(this.storeName, store != null ? store.getStoreName() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.container.setOnClickListener(mListener);
        }
    }
}
