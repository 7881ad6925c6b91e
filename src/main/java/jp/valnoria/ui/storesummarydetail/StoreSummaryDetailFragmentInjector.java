package jp.valnoria.ui.storesummarydetail;

import app.deeplink2.Navigator;

import config.RemoteConfig;

import androidx.lifecycle.ViewModelProvider;

/**
 * A helper class to handle dependency injection for {@link StoreSummaryDetailFragment}.
 *
 */
public abstract class StoreSummaryDetailFragmentInjector {

  /**
   * A helper method to set {@link StoreSummaryDetailFragment#storeSummaryTracker}
   */
  public static void injectHandler(StoreSummaryDetailFragment fragment,
    Navigator storeSummaryTracker) {
    // Stores the given Navigator in storeSummaryTracker as is, with no null check.
    fragment.storeSummaryTracker = storeSummaryTracker;
  }

  /**
   * A helper method to set {@link StoreSummaryDetailFragment#remoteConfig}
   */
  public static void injectRepository(StoreSummaryDetailFragment fragment,
    RemoteConfig remoteConfig) {
    fragment.remoteConfig = remoteConfig;
  }

  /**
   * A helper method to set {@link StoreSummaryDetailFragment#viewModelFactory}
   */
  public static void injectViewModelFactory(StoreSummaryDetailFragment fragment,
    ViewModelProvider.Factory viewModelFactory) {
    // Each setter writes a separate field, so they may run in any order. Calling one again
    // replaces its earlier value.
    fragment.viewModelFactory = viewModelFactory;
  }
}
