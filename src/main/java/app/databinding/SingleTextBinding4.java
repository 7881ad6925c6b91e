/*
 * Shows one string variable in a single text view. setTitle stores the value in mTitle and sets
 * bit 1, invalidateAll sets bit 2, and executeBindings writes the text when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleTextBinding4 extends TitleTextBinding3 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so the title view at slot 1 is found by its binding tag, and slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public SingleTextBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 117, the same id setTitle reports, is accepted. Any other id returns false, and
        // a value that is not a String fails the cast.
        if (117 != variableId) {
            return false;
        }
        setTitle((String) variable);
        return true;
    }

    public void setTitle(String str) {
        this.mTitle = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(117);
        // Schedules executeBindings rather than writing the text at once.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.mTitle;
        // 3 = 1 | 2. After construction j = 2, so 2 & 3 is nonzero and mTitle is written once even
        // if setTitle was never called.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2, the full-refresh bit that mask 3 tests.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
