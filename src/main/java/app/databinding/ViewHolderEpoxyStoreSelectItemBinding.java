/*
 * Binds one selectable store row: a name, a check icon and a click handler on the whole row.
 * setVariable routes ids 74, 15 and 16 to three setters. Each setter stores its value, sets its
 * own dirty bit, sends a notice and schedules a rebind. executeBindings then updates only the
 * views whose bit, or the full-rebind bit 0x8, is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_store_select_item (StoreSelectItemBindingModel): the store name, a check mark shown
 * only when checked, and the row's click handler. Bits of mDirtyFlags: 0x1 name, 0x2 checked, 0x4 click, 0x8 full rebind.
 */
public class ViewHolderEpoxyStoreSelectItemBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * These view references are public, so holders can reach the row, name and icon directly.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView checkIcon;

    /**
     * The last values given to the setters, each null until its setter runs. They are protected so
     * subclasses can read them.
     */
    @Nullable
    protected String mName;
    @Nullable
    protected Boolean mChecked;
    @Nullable
    protected View.OnClickListener mClick;

    public ViewHolderEpoxyStoreSelectItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts or id-only views are passed, and the three tagged views are
        // collected by tag index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ViewHolderEpoxyStoreSelectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyStoreSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyStoreSelectItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_store_select_item, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyStoreSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true for the three known ids and becomes false for any other id; that value is
        // returned to the caller.
        boolean variableSet = true;
        if (74 == variableId) {
            setName((String) variable);
        } else if (15 == variableId) {
            setChecked((Boolean) variable);
        } else if (16 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter has its own bit: name 0x1, checked 0x2 and click 0x4.
     */
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs one setter bit with 0x8. For example, setChecked alone leaves flags of
        // 0x2, so only the icon branch (mask 0xa) runs, while the 0x8 left after construction
        // matches all three branches.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, mName);
        }
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout when the row is unchecked.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null checked reads as not checked.
            this.checkIcon.setVisibility(safeUnbox(mChecked) ? View.VISIBLE : View.INVISIBLE);
        }
        // The listener goes on the container, so the whole row takes the click. A null click is
        // passed through unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            this.container.setOnClickListener(mClick);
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
            // Sets only the full-rebind bit, which every mask in executeBindings includes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
