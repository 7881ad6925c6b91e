/*
 * Binds one String label to a single text view inside a linear container, formatting it through a
 * string resource with the label as the format argument. setLabel stores the value, sets bit 1,
 * notifies id 71 and requests a rebind. executeBindings snapshots and clears the flags, then
 * formats and writes the text only when bit 1 or the invalidate-all bit 2 is set. Both mapped
 * views are found by tag and have their tags cleared in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class IdLabelBinding extends ItemTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public IdLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IdLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the invalidate-all bit and falls inside mask 3 in executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 71 is this layout's only variable; a non-String value throws ClassCastException at
        // the cast.
        if (71 == variableId) {
            this.setLabel((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String label;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        label = this.label;
        // Mask 3 covers bit 1 from setLabel and bit 2 from invalidateAll; e.g. after construction
        // 2 & 3 = 2, so the text is formatted even with a null label.
        long dirtyFlagsAnd3 = dirtyFlags & 3L;

        String textViewResourcesGetStringStringStringALabel1 = null;
        if (dirtyFlagsAnd3 != 0L) {
            // getString with arguments formats the resource string as String.format would; the
            // label fills the resource's placeholder, and a null label is passed on as a null
            // argument.
            textViewResourcesGetStringStringStringALabel1 = this.textView.getResources().getString(2131952126, label);
        }
        if (dirtyFlagsAnd3 != 0L) {
            TextViewBindingAdapter.setText(this.textView, textViewResourcesGetStringStringStringALabel1);
        }
    }

    static {
        sViewsWithIds = null;
    }
}
