/*
 * Pushes a single String into the subtitle TextView of a ConstraintLayout-rooted layout whose
 * views are held by the TwoTextBinding2 base class. setText stores the string, sets dirty bit 1
 * and requests a rebind. executeBindings clears the flags under the lock and writes the text when
 * bit 1 or the invalidate-all bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintTextBinding extends TwoTextBinding2 {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        IncludedLayouts i_2Var = null;
        sIncludes = i_2Var;
        // Only one view id is listed, and it is mapped to slot 2, which the private constructor
        // casts to the subtitle TextView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297722, 2);
    }

    public ConstraintTextBinding(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j10;
        String str;
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        str = this.text;
        // Mask 3 means the text changed (bit 1) or everything was invalidated (bit 2); these are
        // the only two bits this class sets.
        if ((j10 & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override
    public boolean setVariable(int i10, Object obj) {
        // Only variable id 153 is accepted; any other id returns false to show it was not handled,
        // and a non-String value throws ClassCastException.
        if (153 != i10) {
            return false;
        }
        setText((String) obj);
        return true;
    }

    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    private ConstraintTextBinding(DataBindingComponent eVar, View view, Object[] objArr) {
        // Slot 2 becomes the subtitle and slot 1 the other TextView, so this argument order must
        // match the base constructor's parameters.
        super(eVar, view, 0, (ConstraintLayout) objArr[0], (TextView) objArr[2], (TextView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
