/*
 * Sets the viewModelFactory field of DailyReportTransitionForAddReportFragment to the given
 * ViewModelProvider.Factory; the injector holds no state of its own.
 */
package jp.valnoria.ui.dailyreport;

import androidx.lifecycle.ViewModelProvider;

/** Dependency injector for DailyReportTransitionForAddReportFragment. */
public abstract class DailyReportTransitionForAddReportFragmentInjector {

  public static void injectViewModelFactory(DailyReportTransitionForAddReportFragment target, ViewModelProvider.Factory dataSource) {
    target.viewModelFactory = dataSource;
  }
}
