/*
 * Injects the ViewModelProvider.Factory into TalraDorReportSettingMenuFragment by setting its
 * viewModelFactory field in one assignment.
 */
package jp.valnoria.ui.talraDorReport;

import androidx.lifecycle.ViewModelProvider;

/** Dependency injector for TalraDorReportSettingMenuFragment. */
public abstract class TalraDorReportSettingMenuFragmentInjector {

  public static void injectViewModelFactory(TalraDorReportSettingMenuFragment target, ViewModelProvider.Factory dataSource) {
    target.viewModelFactory = dataSource;
  }
}
