/*
 * Binds a single string to a text view inside a LinearLayout row. setText stores the value, sets
 * bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings clears the flags and
 * rewrites the text when either bit is pending. A plain view located by id goes to the superclass
 * along with the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBinding extends TextBindingBase {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mContainer;
    private long mDirtyFlags = -1;

    static {
        // Slot 2 is found by id; slots 0 and 1 are found by layout tags.
        sViewsWithIds.put(2131297574, 2);
    }

    public TextItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 2 as a plain view and slot 1 as the text view, in the superclass parameter
        // order.
        super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[1]);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.textView.setTag(null);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 117 is accepted; any other id returns false, so the caller can tell it was
        // ignored.
        if (117 != variableId) {
            return false;
        }
        setText((String) variable);
        return true;
    }

    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers registered for property 117 are notified before the rebind is requested.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.mText;
        // Mask 3 covers the text bit and the refresh bit; a null text is passed to
        // TextViewBindingAdapter.setText unchanged.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
