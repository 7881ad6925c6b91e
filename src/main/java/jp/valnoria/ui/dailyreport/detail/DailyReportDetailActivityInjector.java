/*
 * Assigns a Navigator to the navigationController field of DailyReportDetailActivity; nothing else
 * is stored or checked.
 */
package jp.valnoria.ui.dailyreport.detail;

import app.deeplink2.Navigator;

/** Dependency injector for DailyReportDetailActivity. */
public abstract class DailyReportDetailActivityInjector {

  public static void injectHandler(DailyReportDetailActivity target, Navigator handler) {
    target.navigationController = handler;
  }
}
