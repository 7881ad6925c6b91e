/*
 * Binds a count and two strings onto a four-view header: the count tints the divider, and the
 * strings fill the caption and count text views. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import adapters.ImageViewBinder;

public class ProfileHeaderBinding extends ItemActionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final TextView countView;
    /**
     * Bits: 1 count, 2 setLabel, 4 setHint, 8 everything.
     */
    private long mDirtyFlags = -1L;

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Looks up 4 views; the private constructor casts by array position: 0 root, 1 divider, 2
        // caption, 3 count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
        );
        this.dividerView.setTag(null);
        this.captionView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView = (TextView) bindings[3];
        this.countView.setTag(null);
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
            // Assigns rather than ORs; bit 8 matches every mask in executeBindings (9, 10, 12), so
            // the first pass writes all views.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super gets 0), so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // IDs match those the setters pass to notifyPropertyChanged; an unknown ID returns false,
        // and a wrongly typed value throws ClassCastException.
        if (10 == variableId) {
            this.setCount((Integer) variable);
        } else if (99 == variableId) {
            this.setLabel((String) variable);
        } else if (117 == variableId) {
            this.setHint((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        this.hint = Label;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setHint(String Hint) {
        this.label = Hint;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Integer count;
        String hint;
        String label;
        // Reading and zeroing together under the lock keeps a bit set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        count = this.count;
        hint = this.hint;
        label = this.label;
        // Each mask pairs one setter bit with bit 8; after setCount alone flags = 1, so 1 & 9
        // updates the divider while 1 & 10 and 1 & 12 are 0.
        long dirtyFlagsAnd10 = dirtyFlags & 10L;
        long dirtyFlagsAnd12 = dirtyFlags & 12L;
        long dirtyFlagsAnd9 = dirtyFlags & 9L;

        if (dirtyFlagsAnd9 != 0L) {
            // safeUnbox turns a null count into 0 before it becomes the tint.
            ImageViewBinder.setTint(this.dividerView, Converters.convertColorToColorStateList(ViewDataBinding.safeUnbox(count)));
        }
        if (dirtyFlagsAnd12 != 0L) {
            TextViewBindingAdapter.setText(this.captionView, label);
        }
        if (dirtyFlagsAnd10 != 0L) {
            TextViewBindingAdapter.setText(this.countView, hint);
        }
    }

    static {
        sViewsWithIds = null;
    }
}
