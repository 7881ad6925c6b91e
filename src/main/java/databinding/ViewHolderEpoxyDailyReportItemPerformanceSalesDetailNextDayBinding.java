/*
 * Binds one row of the daily report's sales breakdown. setVariable stores the item and marks it
 * dirty. When either of the two dirty bits is set, executeBindings writes the item's label, and
 * its value behind a string resource prefix. The views are located once in the constructor from
 * the tags mapBindings reads, and no observable fields are tracked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dailyreport.note.DailyReportData.DailyReportItem;
import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_daily_report_item_performance_sales_detail_next_day, constructed by the mapper: one sales breakdown item (variable 30), its
 * label in slot 1 and its prefixed value in slot 2, as the visitor/customer-payment rows show
 * theirs. Dirty bits: 0x1 is the item, 0x2 a full rebind.
 */
public class ViewHolderEpoxyDailyReportItemPerformanceSalesDetailNextDayBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView valueText;

    @Nullable
    private DailyReportItem item;

    public ViewHolderEpoxyDailyReportItemPerformanceSalesDetailNextDayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyDailyReportItemPerformanceSalesDetailNextDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared as soon as the view is captured, and setRootTag then links
        // the root back to this binding.
        this.mboundView0.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyDailyReportItemPerformanceSalesDetailNextDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyDailyReportItemPerformanceSalesDetailNextDayBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_daily_report_item_performance_sales_detail_next_day, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyDailyReportItemPerformanceSalesDetailNextDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 30: the row's item (disassembledPerformance).
        if (30 != variableId) {
            // Any other id is refused with false and leaves the dirty flags untouched.
            return false;
        }
        this.item = (DailyReportItem) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Besides scheduling a rebind, this notifies the binding's property-change callbacks of id
        // 30, so observers of the binding learn that the item changed.
        notifyPropertyChanged(30);
        super.requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setVariable that runs during
            // this pass sets a fresh bit and gets another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both the item bit and the full-rebind bit set by invalidateAll; the
        // all-ones starting value also passes it, so the first pass always binds.
        if ((dirtyFlags & 0x3L) != 0) {
            DailyReportItem item = this.item;
            String label = null;
            String value = null;
            if (item != null) {
                label = item.getLabel();
                value = item.getValue();
            }
            TextViewBindingAdapter.setText(this.labelText, label);
            // Java string concatenation turns a null value into the text null, so a missing item
            // shows the prefix followed by null. A value of 1,200 shows as the prefix directly
            // followed by 1,200, since no separator is added here.
            TextViewBindingAdapter.setText(this.valueText, this.valueText.getResources().getString(R.string.photo_view_dialog_activity_text) + value);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces a pending 0x1, which loses nothing because executeBindings
            // tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
