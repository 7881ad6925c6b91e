/*
 * Static helpers that store a Navigator, a RemoteConfig and a view-model factory into fields of a
 * StoreSummaryDetailActivity; each call writes one field, and a field stays unset until its call
 * runs.
 */
package jp.valnoria.ui.storesummarydetail;

import androidx.lifecycle.W_2;

import remoteconfig.RemoteConfig;
import app.deeplink2.Navigator;

public abstract class StoreSummaryDetailActivityInjector2 {
  /**
   * Despite the method name, the Navigator is stored as navigationController.
   */
  public static void injectFirstListener(StoreSummaryDetailActivity storeSummaryDetailActivity, Navigator navigator) {
    storeSummaryDetailActivity.navigationController = navigator;
  }

  public static void injectSecondListener(StoreSummaryDetailActivity storeSummaryDetailActivity, RemoteConfig remoteConfig) {
    storeSummaryDetailActivity.remoteConfig = remoteConfig;
  }

  public static void injectViewModelFactory(StoreSummaryDetailActivity storeSummaryDetailActivity, W_2.c_2 viewModelFactory) {
    storeSummaryDetailActivity.viewModelFactory = viewModelFactory;
  }
}
