package app.ui.models;

import android.view.View;

/**
 * Implemented by TalraDorReportCategoryModel. Every setter returns the builder so calls can be
 * chained.
 */
public interface TalraDorReportCategoryBuilder {
    TalraDorReportCategoryBuilder categoryName(String categoryName);

    TalraDorReportCategoryBuilder isVisibleMenuNum(Boolean isVisibleMenuNum);

    TalraDorReportCategoryBuilder isTempStop(Boolean isTempStop);

    TalraDorReportCategoryBuilder listener(View.OnClickListener listener);

    TalraDorReportCategoryBuilder menuNum(String menuNum);

    TalraDorReportCategoryBuilder id(CharSequence id);

}
