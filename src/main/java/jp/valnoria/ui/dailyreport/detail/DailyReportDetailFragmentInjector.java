/*
 * Targets DailyReportReactedStampSheet: the given ViewModelProvider.Factory is written into that
 * sheet's viewModelFactory field.
 */
package jp.valnoria.ui.dailyreport.detail;

import androidx.lifecycle.ViewModelProvider;

/** Dependency injector for DailyReportReactedStampSheet. */
public abstract class DailyReportDetailFragmentInjector {

  public static void injectViewModelFactory(DailyReportReactedStampSheet target, ViewModelProvider.Factory dataSource) {
    target.viewModelFactory = dataSource;
  }
}
