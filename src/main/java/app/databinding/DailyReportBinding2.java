/*
 * Holds a daily report row's header, body and date views plus two variables, a DailyReport model
 * and a Function0 click action. It declares no setters; the constructor only stores the view
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.dailyreport.DailyReport;

public abstract class DailyReportBinding2 extends ViewDataBinding {

    /**
     * Protected, so a subclass's setters and executeBindings can read and write it directly.
     */
    protected DailyReport mDailyReport;

    protected kotlin.jvm.functions.Function0 mOnClick;

    public final LinearLayout headerRow;

    public final LinearLayout bodyRow;

    public final TextView dateView;

    protected DailyReportBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerRow, LinearLayout bodyRow
        , TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerRow = headerRow;
        this.bodyRow = bodyRow;
        this.dateView = dateView;
    }

}
