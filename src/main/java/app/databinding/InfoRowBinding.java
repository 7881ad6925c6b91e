/*
 * Binds three String variables to a row of three text views held only by this class. setCode,
 * setSecondText and setDetail store into firstText, secondText and thirdText and set dirty bits 4,
 * 1 and 2. executeBindings snapshots and clears the flags, then writes each view whose bit, or the
 * invalidate-all bit 8, is set: firstText goes to titleView, secondText to valueView and thirdText
 * to subtitleView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class InfoRowBinding extends StringHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView valueView;
    private final TextView subtitleView;
    private long mDirtyFlags = -1L;

    public InfoRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views; all four are taken from the bindings array here, in
        // slot order 0 to 3.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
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
            // Bit 8 lies above the three setter bits, so it can be combined with each of them in a
            // mask.
            this.mDirtyFlags = 8L;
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
        // Id 23 goes to setSecondText, 25 to setDetail and 159 to setCode; any other id returns
        // false.
        if (23 == variableId) {
            this.setSecondText((String) variable);
        } else if (25 == variableId) {
            this.setDetail((String) variable);
        } else if (159 == variableId) {
            this.setCode((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setSecondText(String SecondText) {
        this.secondText = SecondText;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * The detail text is stored in thirdText, which is shown in subtitleView.
     */
    public void setDetail(String ThirdText) {
        this.thirdText = ThirdText;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * The code is stored in firstText, which is shown in titleView.
     */
    public void setCode(String FirstText) {
        this.firstText = FirstText;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String secondText;
        String thirdText;
        String firstText;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        secondText = this.secondText;
        thirdText = this.thirdText;
        firstText = this.firstText;
        // Each mask pairs one setter's bit with bit 8: 9 for secondText, 10 for thirdText, 12 for
        // firstText. For example, setDetail then setCode give flags 6; 6 & 9 = 0, so valueView
        // keeps its text while titleView and subtitleView are rewritten.
        long dirtyFlagsAnd9 = dirtyFlags & 9L;
        long dirtyFlagsAnd10 = dirtyFlags & 10L;
        long dirtyFlagsAnd12 = dirtyFlags & 12L;
        if (dirtyFlagsAnd12 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, firstText);
        }
        if (dirtyFlagsAnd9 != 0L) {
            TextViewBindingAdapter.setText(this.valueView, secondText);
        }
        if (dirtyFlagsAnd10 != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, thirdText);
        }
    }

    static {
        sViewsWithIds = null;
    }
}
