/*
 * Binds a row of a container, an image, a text view and a button to two variables: a string and a
 * click listener. Each setter stores its value, sets a dirty bit under the object lock and
 * requests a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose inputs changed. Bit 1 marks the text, bit 2 the listener and bit 4 a full refresh, so the
 * text path tests mask 5 and the button path tests mask 6. One OnClickListenerImpl is kept and
 * reused, so the button gets the same wrapper object on every rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionRowBinding3 extends ErrorViewHolderBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps one view id to slot 3 of the bindings array; mapBindings finds the other slots through
     * their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OnClickListenerImpl mClickListenerImpl;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit 4.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131297493, 3);
    }

    public ActionRowBinding3(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root container at 0, the text view at 1, the button at 2 and the image
        // at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActionRowBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[1], (Button) bindings[2]);
        // mapBindings found these views by their tags, and the tags are cleared once the views are
        // mapped; the image was found by id and has no such tag.
        this.container.setTag(null);
        this.textView.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks used by executeBindings, so the next pass rewrites both the
            // text and the button listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the two ids this row handles (117 for the text, 66 for the listener)
        // and false for any other, so callers can tell the variable was ignored.
        boolean z = true;
        if (117 == variableId) {
            setText((String) variable);
        } else if (66 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setter that runs during the
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.mText;
        View.OnClickListener clickListener = this.mClickListener;
        long textDirty = 5L & dirtyFlags;
        OnClickListenerImpl listenerImpl = null;
        // Formatted only when the text or a full refresh is pending; the text, null included,
        // becomes the format argument of a string resource.
        String label = textDirty != 0 ? this.textView.getResources().getString(2131952322, text) : null;
        long listenerDirty = dirtyFlags & 6L;
        // Example: setClickListener(null) leaves flags at 2, so listenerDirty is 2 but no wrapper
        // is set, and the button below receives null, which removes its handler.
        if (listenerDirty != 0 && clickListener != null) {
            OnClickListenerImpl impl = this.mClickListenerImpl;
            if (impl == null) {
                impl = new OnClickListenerImpl();
                this.mClickListenerImpl = impl;
            }
            // setListener returns the wrapper itself here because clickListener is non-null.
            listenerImpl = impl.setListener(clickListener);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.textView, label);
        }
        if (listenerDirty != 0) {
            this.button.setOnClickListener(listenerImpl);
        }
    }

    // Reused wrapper that forwards clicks to the bound listener; null when no listener is bound.
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener listener;

        public OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }
}
