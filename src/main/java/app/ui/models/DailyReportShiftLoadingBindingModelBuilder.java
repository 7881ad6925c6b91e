/*
 * Declares chainable setters for an id and a click listener, each returning the builder.
 */
package app.ui.models;

import android.view.View;


public interface DailyReportShiftLoadingBindingModelBuilder {
  DailyReportShiftLoadingBindingModelBuilder setId(CharSequence p0);

  DailyReportShiftLoadingBindingModelBuilder setListener(View.OnClickListener p0);
}
