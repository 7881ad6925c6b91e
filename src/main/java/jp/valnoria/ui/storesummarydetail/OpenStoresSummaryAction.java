/*
 * One constant whose getKey returns open_stores_summary. The static lookup is filled once, at
 * class initialization, with the constants in declaration order.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OpenStoresSummaryAction {
  OPEN_STORES_SUMMARY("open_stores_summary");
  private static final EnumEntries lookup;
  private final String key;

  private OpenStoresSummaryAction(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = EnumEntriesKt.enumEntries(OpenStoresSummaryAction.values());
  }
}
