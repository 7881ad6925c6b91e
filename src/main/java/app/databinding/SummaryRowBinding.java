/*
 * Shows a DailyReportItem in a row: its label goes in one text view, and its value, prefixed by a
 * string resource, goes in the other. The constructor fills a six-slot view array from the layout,
 * passes three slots to the superclass and keeps three itself. setSummary or setVariable stores
 * the item, sets a dirty bit and requests a rebind. executeBindings then reads and clears the bits
 * under a lock and writes both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import app.dailyreport.note.DailyReportData.DailyReportItem;

public class SummaryRowBinding extends ReportSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 3 to 5 go to the superclass, while slots
     * 0 to 2 are filled without this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.second, 4);
        sViewsWithIds.put(R.id.first, 5);
    }
    // views
    private final ConstraintLayout container;
    private final TextView first2;
    private final TextView second2;
    // runtime
    private long mDirtyFlags = -1L;

    public SummaryRowBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SummaryRowBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[5],
                (View) bindings[3],
                (LinearLayout) bindings[4]
        );
        // Clearing each tag removes the marker used while mapping the views.
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.first2 = (TextView) bindings[1];
        this.first2.setTag(null);
        this.second2 = (TextView) bindings[2];
        this.second2.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first bind writes both texts even while summary is still null.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 30 is the summary variable; any other id returns false to report that it was not
        // taken.
        if (30 == variableId) {
            setSummary((DailyReportItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSummary(@Nullable DailyReportItem summary) {
        this.summary = summary;
        synchronized (this) {
            // Bit 1 marks a summary change; the lock is needed because executeBindings and
            // hasPendingBindings also touch the flags.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // A change that arrives while binding sets fresh bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DailyReportItem summary = this.summary;
        String displayLabel = null;
        String dataBindingString2 = null;
        String secondOne2;

        // Mask 3 covers bit 1 and bit 2, so either a summary change or a full invalidation
        // rewrites both views.
        if ((dirtyFlags & 3L) != 0L) {
            if (summary != null) {
                dataBindingString2 = summary.getValue();
                displayLabel = summary.getLabel();
            }
            // For a value of "5", this gives the resource text followed by "5"; a null item or
            // null value gives the resource text alone.
            secondOne2 = this.second2.getResources().getString(R.string.photo_view_dialog_activity_text) + (dataBindingString2 != null ? dataBindingString2 : "");
            // The variable is reused to hold the label for the first view, which is null when
            // summary is null.
            dataBindingString2 = displayLabel;
        } else {
            secondOne2 = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.first2, dataBindingString2);
            TextViewBindingAdapter.setText(this.second2, secondOne2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 alone is enough, since it already makes executeBindings rewrite
            // every view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
