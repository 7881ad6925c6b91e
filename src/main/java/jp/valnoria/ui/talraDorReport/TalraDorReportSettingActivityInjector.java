/*
 * Provides TalraDorReportSettingActivity with a ViewModelProvider.Factory by assigning it to the
 * activity's viewModelFactory field.
 */
package jp.valnoria.ui.talraDorReport;

import androidx.lifecycle.ViewModelProvider;

/** Dependency injector for TalraDorReportSettingActivity. */
public abstract class TalraDorReportSettingActivityInjector {

  public static void injectViewModelFactory(TalraDorReportSettingActivity target, ViewModelProvider.Factory dataSource) {
    target.viewModelFactory = dataSource;
  }
}
