/*
 * Injects two dependencies into DailyReportStoreListFragment: a ViewModelProvider.Factory goes to
 * viewModelFactory and a Navigator goes to navigator. The two setters are separate plain
 * assignments.
 */
package jp.valnoria.ui.dailyreport;

import app.deeplink2.Navigator;

import androidx.lifecycle.ViewModelProvider;

/** Dependency injector for DailyReportStoreListFragment. */
public abstract class DailyReportPanelInjector {

  public static void injectViewModelFactory(DailyReportStoreListFragment target, ViewModelProvider.Factory dataSource) {
    target.viewModelFactory = dataSource;
  }

  public static void injectHandler(DailyReportStoreListFragment target, Navigator handler) {
    target.navigator = handler;
  }
}
