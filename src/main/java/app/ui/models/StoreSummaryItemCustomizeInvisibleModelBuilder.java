/*
 * Chainable setters that AddItemModel implements, returning its own type. There, setText sets the
 * model id, and the other three store bound values after calling onMutation.
 */
package app.ui.models;

import android.view.View;

import app.batch.DisplayItem;

public interface StoreSummaryItemCustomizeInvisibleModelBuilder {

    public StoreSummaryItemCustomizeInvisibleModelBuilder setText(CharSequence charSequence);
    public StoreSummaryItemCustomizeInvisibleModelBuilder setListener(View.OnClickListener onClickListener);
    public StoreSummaryItemCustomizeInvisibleModelBuilder setItem(DisplayItem displayItem);
    public StoreSummaryItemCustomizeInvisibleModelBuilder setIsShowGourmetOnlyLabel(Boolean bool);
    
}
