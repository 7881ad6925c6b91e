/*
 * Stores a Navigator into the navigationController field of TalraDorReportActivity as a single
 * plain assignment.
 */
package jp.valnoria.ui.talraDorReport;

import app.deeplink2.Navigator;

/** Dependency injector for TalraDorReportActivity. */
public abstract class TalraDorReportActivityInjector {

  public static void injectHandler(TalraDorReportActivity target, Navigator handler) {
    target.navigationController = handler;
  }
}
