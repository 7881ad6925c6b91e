/*
 * Binds one TextView to a name and a click listener with three dirty bits. Each setter stores its
 * value, sets its bit under the lock, notifies observers of the property id and requests a rebind.
 * executeBindings snapshots the bits, clears them and applies only the parts whose own bit, or the
 * full-rebind bit, is set. setVariable routes ids through the same setters, so both paths behave
 * alike.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the account screen's section header (AccountHeaderBindingModel): the name as text and the click listener on the row. Bits of mDirtyFlags: 0x1 name, 0x2 listener, 0x4 full rebind.
 */
public class ClickableTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @Bindable
    protected String mName;

    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    public ClickableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which both masks in executeBindings include, so the
            // next pass applies both the name and the listener.
            mDirtyFlags = 0x4L;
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
        if (74 == variableId) {
            setName((String) variable);
        } else if (66 == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            // Unknown ids return false and leave the values and dirty bits untouched.
            variableSet = false;
        }
        return variableSet;
    }

    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about property 74 before the rebind is even scheduled.
        notifyPropertyChanged(74);
        requestRebind();
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 is the name bit plus the full bit. After setName alone the flags are 0x1: 0x1 &
        // 0x5 is nonzero, so the text updates, while 0x1 & 0x6 is zero, so the listener is left as
        // it was.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, mName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.textView.setOnClickListener(mListener);
        }
    }
}
