/*
 * Chainable builder contract: both setters return the builder for further calls.
 */
package app.ui.models;

public interface DailyReportCrossSellBuilder {

    DailyReportCrossSellBuilder setTitle(String title);

    DailyReportCrossSellBuilder id(CharSequence text);
}
