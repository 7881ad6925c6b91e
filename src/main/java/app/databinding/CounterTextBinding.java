/*
 * Pushes three values onto a single TextView: a primary number as start padding, a secondary
 * number as end padding, and a label as its text. Each setter stores its value in a
 * TextCountBinding field, sets its own dirty bit (0x1, 0x2 or 0x4), notifies observers and
 * requests a rebind. executeBindings then copies and clears the bits under the lock. It updates
 * only the properties whose bit, or the invalidate-all bit 0x8, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CounterTextBinding extends TextCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x8, which
     * every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView textView;

    public CounterTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CounterTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is shared by all three masks (0x9, 0xa, 0xc), so a full invalidation
            // reapplies start padding, end padding and text together.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id goes to its own setter; any other id falls through and returns false,
        // so the caller sees the variable isn't handled here.
        if (142 == variableId) {
            setPrimaryValue((java.lang.Integer) variable);
        }
        else if (141 == variableId) {
            setSecondaryValue((java.lang.Integer) variable);
        }
        else if (149 == variableId) {
            setLabel((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondaryValue(int secondaryValue) {
        this.mSecondaryCount = secondaryValue;
        synchronized(this) {
            // Setting the bit inside the lock pairs with the copy-and-clear in executeBindings. A
            // set that lands after the clear leaves its bit for the rebind requested just below,
            // so the change is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    public void setPrimaryValue(int primaryValue) {
        this.mPrimaryCount = primaryValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    public void setLabel(@Nullable java.lang.CharSequence label) {
        this.mSummary = label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under the lock lets setters keep adding bits while the
            // views are updated from the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int primaryValue = mPrimaryCount;
        int secondaryValue = mSecondaryCount;
        java.lang.CharSequence label = mSummary;

        // Example: after only setPrimaryValue, dirtyFlags is 0x1. Then 0x1 & 0x9 is nonzero while
        // 0x1 & 0xa and 0x1 & 0xc are zero, so only the start padding changes.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.textView, primaryValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.textView, secondaryValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textView, label);
        }
    }
}
