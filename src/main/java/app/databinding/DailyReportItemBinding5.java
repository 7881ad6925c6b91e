/*
 * Base binding for a report item with three LinearLayout rows, a total TextView and a divider as
 * final view fields, plus a protected DailyReport field for subclasses to fill. The constructor
 * stores each passed view in its matching field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.dailyreport.DailyReport;

public abstract class DailyReportItemBinding5 extends ViewDataBinding {


    public final View divider;

    public final LinearLayout salesRow;

    public final LinearLayout costRow;

    public final LinearLayout targetRow;

    public final TextView totalTextView;

    protected DailyReport report;

    protected DailyReportItemBinding5(Object bindingComponent, View root, int localFieldCount, LinearLayout salesRow, LinearLayout costRow, LinearLayout targetRow, TextView totalTextView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.salesRow = salesRow;
        this.costRow = costRow;
        this.targetRow = targetRow;
        this.totalTextView = totalTextView;
        this.divider = divider;
    }

}
