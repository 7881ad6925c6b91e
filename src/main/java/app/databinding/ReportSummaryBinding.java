/*
 * Base binding for a summary row with two LinearLayout sections split by a divider, plus the
 * DailyReportItem slot that SummaryRowBinding renders into its own text views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.dailyreport.note.DailyReportData.DailyReportItem;

public abstract class ReportSummaryBinding extends ViewDataBinding {

    public final LinearLayout first;
    public final View divider;
    public final LinearLayout second;
    /**
     * Assigned by SummaryRowBinding.setSummary and read once at the start of each of its binding
     * passes.
     */
    protected DailyReportItem summary;

    protected ReportSummaryBinding(
            Object component,
            View root,
            int localFieldCount,
            LinearLayout first,
            View divider,
            LinearLayout second
    ) {
        super(component, root, localFieldCount);
        this.first = first;
        this.divider = divider;
        this.second = second;
    }

}
