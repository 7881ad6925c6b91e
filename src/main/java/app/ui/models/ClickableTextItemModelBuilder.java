package app.ui.models;

import android.view.View;

import app.batch.WeeklyReport2;

/**
 * Builder for a clickable text row. Every setter returns the builder so calls can be chained.
 */
public interface ClickableTextItemModelBuilder {

    public ClickableTextItemModelBuilder setItemData(WeeklyReport2 weeklyReport2);
    public ClickableTextItemModelBuilder setText(CharSequence charSequence);
    public ClickableTextItemModelBuilder setListener(View.OnClickListener onClickListener);
    
}
