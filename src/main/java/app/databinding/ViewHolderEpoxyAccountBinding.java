/*
 * Binds one account row with a name, a click listener and an optional text colour. Each setter
 * stores its value, sets its own bit and requests a rebind. executeBindings snapshots and clears
 * the bits, then touches only the properties whose own bit or the full-rebind bit is set. The
 * colour list the layout gave the text view is saved at construction so that it can be put back
 * later.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.valnoria.BR;

/**
 * Binds a row of the account screen (AccountModel): the name as the row text, the click listener
 * on the row, and an optional text colour (null keeps the layout's colour). Bits of mDirtyFlags:
 * 0x1 name, 0x2 listener, 0x4 text colour, 0x8 full rebind.
 */
public class ViewHolderEpoxyAccountBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @Bindable
    protected String mName;

    @Bindable
    protected View.OnClickListener mListener;

    @Bindable
    protected Integer mTextColor;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Read in the constructor before any pass runs, so it holds the layout's colours and not a
     * colour set through setTextColor.
     */
    private final ColorStateList mLayoutTextColors;

    public ViewHolderEpoxyAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewHolderEpoxyAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (TextView) bindings[0];
        this.nameText.setTag(null);
        this.mLayoutTextColors = this.nameText.getTextColors();
        setRootTag(root);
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
        // BR.name and BR.listener come from the generated BR class. The text colour uses the
        // literal 115, which is the same id setTextColor notifies.
        if (BR.name == variableId) {
            setName((String) variable);
        } else if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else if (115 == variableId) {
            setTextColor((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        requestRebind();
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }

    public void setTextColor(@Nullable Integer textColor) {
        this.mTextColor = textColor;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 means name or full rebind; a null name leaves the row empty.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, mName);
        }
        // 0xa means listener or full rebind; a null listener removes any click handler from the
        // row.
        if ((dirtyFlags & 0xaL) != 0) {
            this.nameText.setOnClickListener(mListener);
        }
        // 0xc means colour or full rebind. For example, setTextColor(null) marks 0x4, 0x4 & 0xc =
        // 0x4, and the saved layout colours are restored.
        if ((dirtyFlags & 0xcL) != 0) {
            if (mTextColor != null) {
                this.nameText.setTextColor(mTextColor);
            } else {
                this.nameText.setTextColor(mLayoutTextColors);
            }
        }
    }
}
