/*
 * Forwards a selected flag, a Store and a click listener from this outer layout to an included
 * StoreItemBinding, which fills the included views. The setters store a value, set dirty bit 1
 * (selected), 2 (store) or 4 (listener) and request a rebind. invalidateAll sets bit 8 and also
 * invalidates the included binding. executeBindings passes each changed value to the child, then
 * runs the child's pending bindings at once, so both update in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.Store;

public class StoreListBinding extends StoreBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final StoreItemBinding mboundView1;

    static {
        // Declares one layout included under root index 0 and placed in slot 1, with its layout
        // name and layout id; the table is sized for the two slots this layout maps.
        IncludedLayouts i_2Var = new IncludedLayouts(2);
        sIncludes = i_2Var;
        i_2Var.setIncludes(0, new String[]{"view_holder_epoxy_store_list_selectable"}, new int[]{1}, new int[]{2131493445});
        sViewsWithIds = null;
    }

    public StoreListBinding(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j10;
        Boolean bool;
        Store store;
        View.OnClickListener onClickListener;
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        bool = this.selected;
        store = this.store;
        onClickListener = this.clickListener;
        // Each mask pairs one setter bit with bit 8: 9 for selected, 12 for the listener, 10 for
        // the store.
        if ((j10 & 9) != 0) {
            this.mboundView1.setSelected(bool);
        }
        if ((j10 & 12) != 0) {
            this.mboundView1.setClickListener(onClickListener);
        }
        if ((j10 & 10) != 0) {
            this.mboundView1.setStore(store);
        }
        // Runs even when none of this binding's bits are set, so pending changes inside the child
        // are flushed as well.
        executeBindingsOn(this.mboundView1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are read under the lock, but the child is asked only after
            // the lock is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // Invalidating the child too means all of its views are rebound on the next pass, not only
        // the values forwarded here.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override
    public boolean setVariable(int i10, Object obj) {
        if (56 == i10) {
            setSelected((Boolean) obj);
        } else if (108 == i10) {
            setStore((Store) obj);
        } else if (66 != i10) {
            return false;
        } else {
            setListener((View.OnClickListener) obj);
        }
        return true;
    }

    public void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    private StoreListBinding(DataBindingComponent eVar, View view, Object[] objArr) {
        super(eVar, view, 0, (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        StoreItemBinding storeItemBinding = (StoreItemBinding) objArr[1];
        this.mboundView1 = storeItemBinding;
        // Registers the included binding as contained in this one, so that child and parent rebind
        // together.
        setContainedBinding(storeItemBinding);
        setRootTag(view);
        invalidateAll();
    }

    public void setListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setStore(Store store) {
        this.store = store;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
}
