/*
 * Binds a voucher-void topic row: a title and a status subtitle taken from the item, an unselected
 * style on the subtitle, and a click listener on the container. Three setters store the item (bit
 * 0x1), the selected flag (0x2) and the click handler (0x4) and request a rebind, and
 * invalidateAll sets 0x8. executeBindings snapshots and clears the bits and computes each output
 * only when its input bit or 0x8 is set. It then writes the texts, the listener and the style to
 * their views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRowBinding2 extends IconCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // These two views have no binding tags, so they are found by id and put in slots 3 and 4.
        // Both reach the superclass as ImageViews.
        viewsWithIds.put(2131297748, 3);
        viewsWithIds.put(2131296384, 4);
    }

    /**
     * Created on the first non-null click handler and kept afterwards, so a new handler only
     * changes the forwarder's target.
     */
    private app.databinding.ItemRowBinding2.ClickForwarder clickForwarder;

    // Pending-change bits: one per variable plus one for invalidateAll()
    private long dirtyFlags = -1L;

    public ItemRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ItemRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, slot 1 the title and slot 2 the subtitle, all located by tag.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[3]);
        this.title.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids are 122 for the item, 55 for the selected flag and 66 for the click
        // handler; other ids return false.
        if (122 == variableId) {
            setItem((app.model.Topic.VoucherVoidTopic) variable);
        } else if (55 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (66 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setItem(@Nullable app.model.Topic.VoucherVoidTopic Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.model.Topic.VoucherVoidTopic Item = this.item;
        java.lang.Boolean Selected = this.selected;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String ItemTitle = null;
        boolean colorsIsGrayStatusSelectednotBoolean = false;
        android.text.Spanned ItemStatusToString = null;
        app.databinding.ItemRowBinding2.ClickForwarder clickListenerAndroidViewViewOnClickListenerNullableAndroidViewViewOnClickListenerClickForwarder = null;

        // 0x9 is the item bit or the invalidate bit. Both helpers get the item and the root view's
        // context, even when the item is null.
        if ((dirtyFlags & 0x9L) != 0) {
            ItemStatusToString = app.ui.util.StatusTextKt.toSpannedRate(Item, getRoot().getContext());
            ItemTitle = app.ui.util.StatusTextKt.toLabel(Item, getRoot().getContext());
        }
        // 0xa is the selected bit or the invalidate bit. safeUnbox turns a null Boolean into
        // false, so a null Selected counts as unselected and gives true. For example, Selected
        // TRUE unboxes to true and negates to false, so the subtitle is not styled as unselected.
        if ((dirtyFlags & 0xaL) != 0) {
            // true when the row is not selected
            colorsIsGrayStatusSelectednotBoolean = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(Selected)));
        }
        // 0xc is the click bit or the invalidate bit; a null handler leaves the local null, which
        // clears the container's listener below.
        if ((dirtyFlags & 0xcL) != 0) {
            // read (ClickListener != null) ? (ClickForwarder.listener = ClickListener) : @null
            clickListenerAndroidViewViewOnClickListenerNullableAndroidViewViewOnClickListenerClickForwarder = ((clickListener != null) ? (((clickForwarder == null) ? (clickForwarder = new app.databinding.ItemRowBinding2.ClickForwarder()) : clickForwarder).wrap(clickListener)) : (null));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, ItemStatusToString);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.container.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNullableAndroidViewViewOnClickListenerClickForwarder);
        }
        // For example, setSelected(false) alone leaves flags 0x2. That misses both 0x9 and 0xc, so
        // only this style call runs, with true.
        if ((dirtyFlags & 0xaL) != 0) {
            bindingadapter.StatusBindingAdapters.setUnselected(this.subtitle, colorsIsGrayStatusSelectednotBoolean);
        }
    }

    /**
     * Passes each click on to the listener it last wrapped. wrap returns null for a null listener,
     * so the result can go straight to setOnClickListener.
     */
    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickForwarder wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

}
