/*
 * Holds a nullable Long count for a LinearLayout-rooted layout whose one mapped text view belongs
 * to the CounterBinding base. setCount only stores the value: it sets no dirty bit and requests no
 * rebind. executeBindings just clears the flags without touching any view, so nothing in this
 * class writes the count to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public class LongValueBinding extends CounterBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        IncludedLayouts i_2Var = null;
        sIncludes = i_2Var;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps one view id to slot 1, which the constructor casts to the base class's text view.
        sparseIntArray.put(2131298218, 1);
    }

    public LongValueBinding(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does; afterwards hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        // Only id 150 is accepted; a value that is not a Long throws ClassCastException.
        if (150 != i10) {
            return false;
        }
        setCount((Long) obj);
        return true;
    }

    public void setCount(Long l10) {
        this.count = l10;
    }

    private LongValueBinding(DataBindingComponent eVar, View view, Object[] objArr) {
        super(eVar, view, 0, (JpCenterVerticalTextView) objArr[1]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // Sets bit 2 and schedules the first pass, which only clears it again.
        invalidateAll();
    }
}
