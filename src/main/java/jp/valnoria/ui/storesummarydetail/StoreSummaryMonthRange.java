/*
 * Two month ranges, LAST_YEAR_MONTH and LAST_MONTH, each exposing its snake_case key through
 * getKey. lookup holds both in declaration order.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoreSummaryMonthRange {
  LAST_YEAR_MONTH("last_year_month"),
  LAST_MONTH("last_month");
  private static final EnumEntries lookup;
  private final String key;

  private StoreSummaryMonthRange(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = EnumEntriesKt.enumEntries(StoreSummaryMonthRange.values());
  }
}
