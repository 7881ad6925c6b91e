/*
 * Fills a selectable store card: the store's name goes into the name TextView, the selected flag
 * into the card's selected state, and the click listener onto the card. Values arrive only through
 * the typed setters inherited from StoreItemBinding, each storing its argument and calling
 * invalidateAll; setVariable rejects every id. executeBindings then applies all three values on
 * every pass. The constructor hands the mapped views to the parent in the order logo, card, name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_store_list_selectable, constructed by the mapper: the store's card (root), logo
 * (binding_1) and name (binding_2); the card shows the store name, its selected state and takes the click listener.
 */
public class ViewHolderEpoxyStoreListSelectableBinding extends StoreItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewHolderEpoxyStoreListSelectableBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyStoreListSelectableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped array is ordered root, logo, name, so indices 1, 0, 2 match the parent's
        // parameter order.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2]);
        this.card.setTag(null);
        this.logoView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyStoreListSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyStoreListSelectableBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_store_list_selectable, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyStoreListSelectableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns false; store, selected and clickListener are reachable only through
        // their setters.
        return false;
    }

    @Override
    public void setStore(@Nullable jp.valnoria.domain.model.Store store) {
        this.store = store;
        // invalidateAll resets the dirty flags to 0x1 and requests a rebind, so each setter call
        // schedules one full pass.
        invalidateAll();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A null store leaves the name text empty instead of calling getStoreName.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, store != null ? store.getStoreName() : null);
        // Only Boolean.TRUE selects the card; null and FALSE both clear the selected state.
        card.setSelected(Boolean.TRUE.equals(selected));
        // A null listener replaces any listener set earlier.
        card.setOnClickListener(clickListener);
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
