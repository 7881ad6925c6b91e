/*
 * Sets the RemoteConfig on DailyReportListFragment by writing it straight into its remoteConfig
 * field.
 */
package jp.valnoria.ui.dailyreport;

import config.RemoteConfig;

/** Dependency injector for DailyReportListFragment. */
public abstract class DailyReportDependencyInjector {

  public static void injectDependency(DailyReportListFragment target, RemoteConfig dependency) {
    target.remoteConfig = dependency;
  }
}
