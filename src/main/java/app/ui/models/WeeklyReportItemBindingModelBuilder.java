package app.ui.models;

import android.view.View;

import app.batch.WeeklyReport2;

/**
 * Builder for a clickable text row. Every setter returns the builder so calls can be chained.
 */
public interface WeeklyReportItemBindingModelBuilder {

    public WeeklyReportItemBindingModelBuilder setItemData(WeeklyReport2 weeklyReport2);
    public WeeklyReportItemBindingModelBuilder setText(CharSequence charSequence);
    public WeeklyReportItemBindingModelBuilder setListener(View.OnClickListener onClickListener);
    
}
