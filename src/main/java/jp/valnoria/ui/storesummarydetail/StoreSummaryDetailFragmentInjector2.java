/*
 * Static setters that store a Navigator, a SnackbarPresenter and the object passed as
 * viewModelFactory into fields of StoreSummaryDetailFragment2. Each call only assigns one field,
 * so the calls can run in any order and a repeat call replaces the earlier value.
 */
package jp.valnoria.ui.storesummarydetail;

import androidx.lifecycle.W_2;

import app.deeplink2.Navigator;
import app.deeplink2.SnackbarPresenter;

public abstract class StoreSummaryDetailFragmentInjector2 {
  public static void injectFirstListener(StoreSummaryDetailFragment2 storeSummaryDetailFragment2, Navigator navigator) {
    storeSummaryDetailFragment2.navigationController = navigator;
  }

  public static void injectSecondListener(StoreSummaryDetailFragment2 storeSummaryDetailFragment2, SnackbarPresenter snackbarPresenter) {
    storeSummaryDetailFragment2.snackbarController = snackbarPresenter;
  }

  public static void injectViewModelFactory(StoreSummaryDetailFragment2 storeSummaryDetailFragment2, W_2.c_2 viewModelFactory) {
    storeSummaryDetailFragment2.viewModelFactory = viewModelFactory;
  }
}
