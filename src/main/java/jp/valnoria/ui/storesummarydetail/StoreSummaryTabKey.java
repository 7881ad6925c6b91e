package jp.valnoria.ui.storesummarydetail;

import we.a_2;
import we.b_2;

public enum StoreSummaryTabKey {
  SELECT_TAB("select_tab"),
  /**
   * getKey gives select_tab or is_aggregated; select_tab is also a StoreSummaryDetailEvent key.
   */
  IS_AGGREGATED("is_aggregated");
  private static final a_2 lookup;
  private final String key;

  private StoreSummaryTabKey(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = b_2.a(StoreSummaryTabKey.values());
  }
}
