/*
 * Holds the check box row's three values and rebinds only the views whose bit changed. Each typed
 * setter sets its own bit, and executeBindings tests the text, checked and listener bits, each
 * together with the full-rebind bit 0x8. Values arrive only through these setters, since
 * setVariable takes no variable id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of v_checkbox_row, constructed by the mapper: the text and checked state on the check box, and the click
 * listener on the check box and its row (the caller tells them apart). Bits of mDirtyFlags: 0x1 text, 0x2 checked,
 * 0x4 clickListener, 0x8 full rebind.
 */
public class CheckBoxRowBindingImpl extends CheckBoxRowBinding {

    private long mDirtyFlags = -1L;

    public CheckBoxRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the ConstraintLayout container in 0, the check box in 1 and the three
        // divider views in 2 to 4, handed to the superclass in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private CheckBoxRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[1], (ConstraintLayout) bindings[0],
            (View) bindings[2], (View) bindings[3], (View) bindings[4]);
        this.container.setTag(null);
        this.checkBox.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which every mask in executeBindings includes, so the first bind writes
        // the text, the checked state and the listeners.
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
        // Every id is reported as not handled; callers must use setText, setChecked and
        // setClickListener.
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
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
            // Copying and clearing the flags under the lock means a setter that runs during the
            // bind sets its bit again for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setChecked alone the flags are 0x2, so only the 0xa test passes and the
        // text and listeners are not touched again.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, text);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null checked reads as not checked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, safeUnbox(checked));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same listener goes on the check box and on its row, so a tap on either reaches
            // it.
            this.checkBox.setOnClickListener(clickListener);
            this.container.setOnClickListener(clickListener);
        }
    }
}
