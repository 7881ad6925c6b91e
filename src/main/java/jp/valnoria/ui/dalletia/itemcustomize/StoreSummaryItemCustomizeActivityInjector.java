/*
 * Static setters that give StoreSummaryItemCustomizeActivity its dependencies by writing each one
 * straight into a field. The methods share no state and need no fixed order, and each call
 * replaces whatever the field held before.
 */
package jp.valnoria.ui.dalletia.itemcustomize;

import androidx.lifecycle.W_2;

import app.deeplink2.Navigator;
import app.deeplink2.SnackbarPresenter;

public abstract class StoreSummaryItemCustomizeActivityInjector {
  public static void injectFirstListener(StoreSummaryItemCustomizeActivity storeSummaryItemCustomizeActivity, Navigator navigator) {
    // The Navigator is stored in the field named snackbarControllerFactory, not in a field named
    // for navigation.
    storeSummaryItemCustomizeActivity.snackbarControllerFactory = navigator;
  }

  public static void injectSecondListener(StoreSummaryItemCustomizeActivity storeSummaryItemCustomizeActivity, SnackbarPresenter snackbarPresenter) {
    storeSummaryItemCustomizeActivity.snackbarController = snackbarPresenter;
  }

  public static void injectViewModelFactory(StoreSummaryItemCustomizeActivity storeSummaryItemCustomizeActivity, W_2.c_2 viewModelFactory) {
    storeSummaryItemCustomizeActivity.viewModelFactory = viewModelFactory;
  }
}
