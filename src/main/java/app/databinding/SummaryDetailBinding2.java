/*
 * Binds three string variables to three text views. Each setter stores its value in a superclass
 * field, sets its own dirty bit and schedules a rebind. executeBindings writes only the views
 * whose bit, or the full-refresh bit 8, is set: mLabel goes to summaryView, mValue to detailView
 * and mUnit to summaryText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SummaryDetailBinding2 extends SummaryBinding4 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only slot 4 is found by resource id. Slots 1 to 3 are found by binding tags, and slot 0 is
     * the root, giving the 5 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private final TextView summaryView;
    private final TextView detailView;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131297180, 4);
    }

    public SummaryDetailBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private SummaryDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 4 and 1 go to the superclass in its parameter order. Slots 2 and 3 are kept as
        // local fields, and only this class sets their text.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryView = (TextView) bindings[2];
        this.summaryView.setTag(null);
        this.detailView = (TextView) bindings[3];
        this.detailView.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 148, 144 and 151 route to setDetail, setSummary and setNote, matching the id each
        // setter reports. Any other id returns false, and a value that is not a String fails the
        // cast.
        if (148 == variableId) {
            setDetail((String) variable);
        } else if (144 == variableId) {
            setSummary((String) variable);
        } else if (151 != variableId) {
            return false;
        } else {
            setNote((String) variable);
        }
        return true;
    }

    public void setSummary(String str) {
        this.mLabel = str;
        synchronized (this) {
            // Bit 2 is tested by mask 10 in executeBindings.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    public void setDetail(String str) {
        this.mValue = str;
        synchronized (this) {
            // Bit 1 is tested by mask 9.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    public void setNote(String str) {
        this.mUnit = str;
        synchronized (this) {
            // Bit 4 is tested by mask 12.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String detail = this.mValue;
        String summary = this.mLabel;
        String note = this.mUnit;
        // Each mask is the setter's bit plus 8: detail 9 = 1 | 8, summary 10 = 2 | 8, note 12 = 4
        // | 8. After setNote alone j = 4, so 4 & 9 and 4 & 10 are 0 and only summaryText is
        // rewritten.
        long detailDirty = j & 9;
        int noteDirty = (j & 12) != 0 ? 1 : 0;
        if ((j & 10) != 0) {
            TextViewBindingAdapter.setText(this.summaryView, summary);
        }
        if (detailDirty != 0) {
            TextViewBindingAdapter.setText(this.detailView, detail);
        }
        if (noteDirty != 0) {
            TextViewBindingAdapter.setText(this.summaryText, note);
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
            // 8 appears in all three masks, so a full invalidation rewrites every view, including
            // any whose value is still null.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
