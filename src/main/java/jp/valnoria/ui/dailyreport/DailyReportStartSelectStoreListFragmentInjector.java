/*
 * Passes a ViewModelProvider.Factory to DailyReportStartSelectStoreListFragment by setting its
 * viewModelFactory field directly, with no null check.
 */
package jp.valnoria.ui.dailyreport;

import androidx.lifecycle.ViewModelProvider;

/** Dependency injector for DailyReportStartSelectStoreListFragment. */
public abstract class DailyReportStartSelectStoreListFragmentInjector {

  public static void injectViewModelFactory(DailyReportStartSelectStoreListFragment target, ViewModelProvider.Factory dataSource) {
    target.viewModelFactory = dataSource;
  }
}
