/*
 * Fills three fields of DailyReportBaseFragment: viewModelFactory with a factory,
 * snackbarController with a SnackbarPresenter and navigationController with a Navigator. The
 * methods are independent single assignments, so their call order does not matter.
 */
package jp.valnoria.ui.dailyreport;

import app.deeplink2.Navigator;
import app.deeplink2.SnackbarPresenter;

import androidx.lifecycle.ViewModelProvider;

/** Dependency injector for DailyReportBaseFragment. */
public abstract class DailyReportFragmentInjector {

  public static void injectViewModelFactory(DailyReportBaseFragment target, ViewModelProvider.Factory dataSource) {
    target.viewModelFactory = dataSource;
  }

  public static void injectDataSource(DailyReportBaseFragment target, SnackbarPresenter dataSource) {
    target.snackbarController = dataSource;
  }

  public static void injectHandler(DailyReportBaseFragment target, Navigator handler) {
    target.navigationController = handler;
  }
}
