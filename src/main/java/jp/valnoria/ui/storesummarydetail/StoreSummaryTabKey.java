/*
 * Two keys, select_tab and is_aggregated, returned by getKey. lookup is set once from values()
 * when the enum class initializes.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoreSummaryTabKey {
  SELECT_TAB("select_tab"),
  IS_AGGREGATED("is_aggregated");
  private static final EnumEntries lookup;
  private final String key;

  private StoreSummaryTabKey(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = EnumEntriesKt.enumEntries(StoreSummaryTabKey.values());
  }
}
