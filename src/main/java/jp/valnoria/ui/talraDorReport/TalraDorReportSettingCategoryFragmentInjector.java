/*
 * Writes the given ViewModelProvider.Factory into the viewModelFactory field of
 * TalraDorReportSettingCategoryFragment, with no other effect.
 */
package jp.valnoria.ui.talraDorReport;

import androidx.lifecycle.ViewModelProvider;

/** Dependency injector for TalraDorReportSettingCategoryFragment. */
public abstract class TalraDorReportSettingCategoryFragmentInjector {

  public static void injectViewModelFactory(TalraDorReportSettingCategoryFragment target, ViewModelProvider.Factory dataSource) {
    target.viewModelFactory = dataSource;
  }
}
