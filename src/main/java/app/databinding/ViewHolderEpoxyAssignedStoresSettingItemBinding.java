/*
 * Binds one store row of a check-box list. The title becomes the check box text, the Boolean sets
 * its checked state, and the click listener goes on the same check box. Each setter stores its
 * value, ORs in its bit and requests a rebind. executeBindings takes and clears the bits and
 * touches only the properties whose bit, or the full-rebind bit 0x8, is set.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a store row of the assigned-store setting (AssignedStoresSettingItemModel): the store name
 * as the check box text, its checked state, and the click listener on the check box, which the
 * controller reads back as the new state. Bits of mDirtyFlags: 0x1 title, 0x2 checked, 0x4
 * listener, 0x8 full rebind.
 */
public class ViewHolderEpoxyAssignedStoresSettingItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @Bindable
    protected String mTitle;

    @Bindable
    protected Boolean mChecked;

    @Bindable
    protected View.OnClickListener mListener;

    private long mDirtyFlags = -1L;

    public ViewHolderEpoxyAssignedStoresSettingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewHolderEpoxyAssignedStoresSettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.checkBox = (CheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        // Leaves only 0x8 in mDirtyFlags. All three masks in executeBindings include it, so the
        // first pass sets text, state and listener together.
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
        // Ids 117, 45 and 66 are literal variable ids. Any other id returns false and changes
        // nothing.
        if (117 == variableId) {
            setTitle((String) variable);
        } else if (45 == variableId) {
            setChecked((Boolean) variable);
        } else if (66 == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        requestRebind();
    }

    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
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
            // Reading and zeroing the flags inside one lock keeps the bit of a setter that runs
            // meanwhile for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, mTitle);
        }
        // Example: setChecked(true) alone leaves flags 0x2. Then 0x2 & 0xa is nonzero, so the
        // checked state is rewritten, and 0x2 & 0x9 is 0, so the text stays.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null state reads as unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, safeUnbox(mChecked));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // This is a click listener, so the programmatic state change above does not invoke it;
            // it fires only when the user taps.
            this.checkBox.setOnClickListener(mListener);
        }
    }
}
