/*
 * Gives DailyReportListActivity its Navigator by assigning it to the activity's
 * navigationController field.
 */
package jp.valnoria.ui.dailyreport;

import app.deeplink2.Navigator;

/** Dependency injector for DailyReportListActivity. */
public abstract class DailyReportListActivityInjector {

  public static void injectHandler(DailyReportListActivity target, Navigator handler) {
    target.navigationController = handler;
  }
}
