package app.ui.models;

import android.view.View;

import app.batch.WeeklyReport;

/**
 * Builder of one weekly report row: the report it shows, its id and tap listener.
 */
public interface WeeklyReportItemBindingModelBuilder {

    public WeeklyReportItemBindingModelBuilder itemData(WeeklyReport weeklyReport2);
    public WeeklyReportItemBindingModelBuilder id(CharSequence charSequence);
    /**
     * Run when the row is tapped; each setter returns the builder.
     */
    public WeeklyReportItemBindingModelBuilder listener(View.OnClickListener onClickListener);
    
}
