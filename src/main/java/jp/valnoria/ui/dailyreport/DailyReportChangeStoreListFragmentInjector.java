/*
 * Hands DailyReportChangeStoreListFragment the ViewModelProvider.Factory it will use by writing it
 * to the fragment's viewModelFactory field.
 */
package jp.valnoria.ui.dailyreport;

import androidx.lifecycle.ViewModelProvider;

/** Dependency injector for DailyReportChangeStoreListFragment. */
public abstract class DailyReportChangeStoreListFragmentInjector {

  public static void injectViewModelFactory(DailyReportChangeStoreListFragment target, ViewModelProvider.Factory dataSource) {
    target.viewModelFactory = dataSource;
  }
}
