/*
 * Holds the title and listener for the error row and applies them in batched passes. setTitle and
 * setListener store a value, raise one bit each and call requestRebind. executeBindings snapshots
 * and zeroes the bits, then writes the text or the click listener only when that value's bit or
 * the full-rebind bit is set. Variable ids 117 and 66 are hard-coded rather than taken from a BR
 * class.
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
 * Binds the list error row (ErrorBindingModel): the message text and a retry button that calls the listener. Bits of mDirtyFlags: 0x1 title, 0x2 listener, 0x4 full rebind.
 */
public class ViewHolderEpoxyErrorBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Button button;

    @Bindable
    protected String mTitle;

    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Starts as all ones; the constructor's invalidateAll then sets it to exactly 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * No included layouts and no id-only views, so mapBindings fills three slots from binding tags
     * alone.
     */
    public ViewHolderEpoxyErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewHolderEpoxyErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which matches both masks in executeBindings, so the
            // next pass writes text and listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters use, so a just-raised bit is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type makes the cast throw ClassCastException; any other id returns
        // false and stores nothing.
        if (117 == variableId) {
            setTitle((String) variable);
        } else if (66 == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null title reaches TextViewBindingAdapter.setText on the next pass and leaves the text
     * empty.
     */
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        requestRebind();
    }

    /**
     * The button receives the listener only during the next pass, not in this setter.
     */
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is title or full rebind, and 0x6 below is listener or full rebind. For example,
        // flags 0x2 skip the text, since 0x2 & 0x5 is 0, and set the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, mTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(mListener);
        }
    }
}
