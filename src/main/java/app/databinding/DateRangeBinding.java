/*
 * Shows a weekly report's start and end dates as one formatted period string in a title TextView,
 * and puts a click listener on the container. setDateRange sets bit 0x1, setClickListener sets 0x2
 * and invalidateAll sets 0x4, and each of them requests a rebind. executeBindings snapshots and
 * clears the bits, builds the period string under mask 0x5 and the forwarded listener under 0x6,
 * and then applies each to its view under the same mask. Clicks reach the caller's listener
 * through a ClickForwarder that the binding creates once and reuses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DateRangeBinding extends ClickableRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // This view has no binding tag, so it is located by id into slot 2, which the superclass
        // takes as a plain View.
        viewsWithIds.put(2131297574, 2);
    }

    /**
     * Created on the first non-null listener and kept afterwards, so replacing the listener only
     * changes the forwarder's target.
     */
    private app.databinding.DateRangeBinding.ClickForwarder clickForwarder;

    // Pending-change bits: one per variable plus one for invalidateAll()
    private long dirtyFlags = -1L;

    public DateRangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private DateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.view.View) bindings[2]);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The date range is registered under variable id 158 and the click listener under 66; any
        // other id returns false.
        if (158 == variableId) {
            setDateRange((app.batch.WeeklyReport) variable);
        } else if (66 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setDateRange(@Nullable app.batch.WeeklyReport DateRange) {
        this.item = DateRange;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.batch.WeeklyReport DateRange = this.item;
        java.lang.String DateRangeThisWeekStartDateToFormatShortMonthDateRangeThisWeekEndDateToFormatShortMonthTitleGetResourcesGetStringRString = null;
        java.time.LocalDate DateRangeThisWeekStartDate = null;
        java.lang.String DateRangeThisWeekStartDateToFormatShortMonth = null;
        java.lang.String DateRangeThisWeekEndDateToFormatShortMonth = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Object[] java_lang_ObjectArrayDateRangeThisWeekStartDateToFormatShortMonthDateRangeThisWeekEndDateToFormatShort = null;
        app.databinding.DateRangeBinding.ClickForwarder clickListenerAndroidViewViewOnClickListenerNullableAndroidViewViewOnClickListenerClickForwarder = null;
        java.time.LocalDate DateRangeThisWeekEndDate = null;

        // 0x5 is the date-range bit or the invalidate bit. When the report is null, both dates
        // stay null and are still passed to formatShortMonthDay, so whatever it returns for null
        // ends up in the title.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (DateRange != null) {
                        // read DateRange.thisWeekStartDate
                        DateRangeThisWeekStartDate = DateRange.getThisWeekStartDate();
                        // read DateRange.thisWeekEndDate
                        DateRangeThisWeekEndDate = DateRange.getThisWeekEndDate();
                    }
                    DateRangeThisWeekStartDateToFormatShortMonth = app.boxing.CalendarDatesKt.formatShortMonthDay(DateRangeThisWeekStartDate);
                    DateRangeThisWeekEndDateToFormatShortMonth = app.boxing.CalendarDatesKt.formatShortMonthDay(DateRangeThisWeekEndDate);

                    // The start string is the first format argument and the end string the second,
                    // and getString fills the resource's placeholders in that order.
                    java_lang_ObjectArrayDateRangeThisWeekStartDateToFormatShortMonthDateRangeThisWeekEndDateToFormatShort = new java.lang.Object[]{DateRangeThisWeekStartDateToFormatShortMonth, DateRangeThisWeekEndDateToFormatShortMonth};
                    // format the start and end dates into the period string
                    DateRangeThisWeekStartDateToFormatShortMonthDateRangeThisWeekEndDateToFormatShortMonthTitleGetResourcesGetStringRString = title.getResources().getString(2131952927, java_lang_ObjectArrayDateRangeThisWeekStartDateToFormatShortMonthDateRangeThisWeekEndDateToFormatShort);
        }
        // 0x6 is the listener bit or the invalidate bit. For example, setDateRange alone leaves
        // flags 0x1, which misses this mask, so the container's current listener is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            // read (ClickListener != null) ? (ClickForwarder.listener = ClickListener) : @null
            clickListenerAndroidViewViewOnClickListenerNullableAndroidViewViewOnClickListenerClickForwarder = ((clickListener != null) ? (((clickForwarder == null) ? (clickForwarder = new app.databinding.DateRangeBinding.ClickForwarder()) : clickForwarder).wrap(clickListener)) : (null));
        }
        // The title is written under the same 0x5 mask as the string was built, so a listener-only
        // change never overwrites the text with the null default.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, DateRangeThisWeekStartDateToFormatShortMonthDateRangeThisWeekEndDateToFormatShortMonthTitleGetResourcesGetStringRString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNullableAndroidViewViewOnClickListenerClickForwarder);
        }
    }

    /**
     * Passes each click on to the listener it last wrapped. wrap returns null for a null listener,
     * so the result can go straight to setOnClickListener.
     */
    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickForwarder wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

}
