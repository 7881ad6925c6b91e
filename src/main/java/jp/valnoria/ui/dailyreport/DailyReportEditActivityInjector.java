/*
 * Writes two dependencies into DailyReportEditActivity: a ViewModelProvider.Factory into
 * viewModelFactory and a SnackbarPresenter into snackbarController. Each method is a single field
 * assignment with no checks.
 */
package jp.valnoria.ui.dailyreport;

import app.deeplink2.SnackbarPresenter;

import androidx.lifecycle.ViewModelProvider;

/** Dependency injector for DailyReportEditActivity. */
public abstract class DailyReportEditActivityInjector {

  public static void injectViewModelFactory(DailyReportEditActivity target, ViewModelProvider.Factory dataSource) {
    target.viewModelFactory = dataSource;
  }

  public static void injectDataSource(DailyReportEditActivity target, SnackbarPresenter dataSource) {
    target.snackbarController = dataSource;
  }
}
