/*
 * Supplies TalraDorReportSettingTopFragment with two dependencies: a ViewModelProvider.Factory
 * stored in viewModelFactory and a SnackbarPresenter stored in snackbarController. Each static
 * method sets one field and nothing more.
 */
package jp.valnoria.ui.talraDorReport;

import app.deeplink2.SnackbarPresenter;

import androidx.lifecycle.ViewModelProvider;

/** Dependency injector for TalraDorReportSettingTopFragment. */
public abstract class TalraDorReportSettingTopFragmentInjector {

  public static void injectViewModelFactory(TalraDorReportSettingTopFragment target, ViewModelProvider.Factory dataSource) {
    target.viewModelFactory = dataSource;
  }

  public static void injectDataSource(TalraDorReportSettingTopFragment target, SnackbarPresenter dataSource) {
    target.snackbarController = dataSource;
  }
}
