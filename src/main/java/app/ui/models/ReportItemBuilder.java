/*
 * Declares fluent setters for a report row's key, click listener, DisplayItem data and hidden
 * flag, each returning the builder so calls can chain.
 */
package app.ui.models;

import android.view.View;

import app.batch.DisplayItem;

public interface ReportItemBuilder {
    ReportItemBuilder withKey(CharSequence key);

    ReportItemBuilder setListener(View.OnClickListener listener);

    ReportItemBuilder setReportData(DisplayItem reportData);

    ReportItemBuilder setHidden(Boolean hidden);
}
