/*
 * Sets the viewModelFactory of TalraDorReportSettingStoreListFragment to the supplied
 * ViewModelProvider.Factory; a second call replaces the first value.
 */
package jp.valnoria.ui.talraDorReport;

import androidx.lifecycle.ViewModelProvider;

/** Dependency injector for TalraDorReportSettingStoreListFragment. */
public abstract class TalraDorReportSettingStoreListFragmentInjector {

  public static void injectViewModelFactory(TalraDorReportSettingStoreListFragment target, ViewModelProvider.Factory dataSource) {
    target.viewModelFactory = dataSource;
  }
}
