/*
 * Chainable builder contract: each setter returns the builder, so the id, click listener and store
 * name can be set in one expression.
 */
package app.ui.models;

import android.view.View;

public interface TalraDorReportSettingStoreStatusViewBuilder {
    TalraDorReportSettingStoreStatusViewBuilder setIdSequence(CharSequence id);
    TalraDorReportSettingStoreStatusViewBuilder setClickListener(View.OnClickListener listener);
    TalraDorReportSettingStoreStatusViewBuilder setStoreName(String storeName);
}
