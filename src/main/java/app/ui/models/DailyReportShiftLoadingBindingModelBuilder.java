package app.ui.models;

import callbacks.ActionCallback;

/**
 * Chainable setters for the shift loading row; each returns the builder.
 */
public interface DailyReportShiftLoadingBindingModelBuilder {
  DailyReportShiftLoadingBindingModelBuilder setId(CharSequence p0);

  DailyReportShiftLoadingBindingModelBuilder setListener(ActionCallback p0);
}
