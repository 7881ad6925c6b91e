/*
 * Binding base for a two-row item layout with labels, a divider and a footer, carrying a
 * DailyReportItem in mItemCallback for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dailyreport.note.DailyReportData;

public abstract class ItemRowBinding extends ViewDataBinding {
    protected DailyReportData.DailyReportItem mItemCallback;

    public final TextView firstLabel;

    public final LinearLayout firstRow;

    public final LinearLayout footerLayout;

    public final TextView secondLabel;

    public final LinearLayout secondRow;

    public final View divider;

    /**
     * The three LinearLayout parameters and the two TextView parameters are matched only by
     * position, so callers must pass firstRow, secondRow, firstLabel, divider, secondLabel,
     * footerLayout in exactly this order.
     */
    protected ItemRowBinding(Object bindingComponent, View root, int localFieldCount
                             , LinearLayout firstRow
                             , LinearLayout secondRow
                             , TextView firstLabel
                             , View divider
                             , TextView secondLabel
                             , LinearLayout footerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstLabel = firstLabel;
        this.divider = divider;
        this.secondLabel = secondLabel;
        this.footerLayout = footerLayout;
    }

}
