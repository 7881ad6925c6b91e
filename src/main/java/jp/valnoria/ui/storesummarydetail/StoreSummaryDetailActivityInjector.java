package jp.valnoria.ui.storesummarydetail;

import app.deeplink2.Navigator;

/**
 * A helper class to handle dependency injection for {@link StoreSummaryCalendarFragment}.
 *
 */
public abstract class StoreSummaryDetailActivityInjector {

  /**
   * A helper method to set {@link StoreSummaryCalendarFragment#navigationController}
   */
  public static void injectHandler(StoreSummaryCalendarFragment fragment,
    Navigator navigationController) {
    // Writes the fragment's navigationController field directly; a later call replaces the earlier
    // value.
    fragment.navigationController = navigationController;
  }
}
