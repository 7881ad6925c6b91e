/*
 * Three metrics whose keys, sales_goal_diff, sales and labor_cost_rate, are the same strings as
 * the matching StoreSummaryDetailParam keys. lookup is filled when the class loads.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoreSummaryMetric {
  SALES_GOAL_DIFF("sales_goal_diff"),
  SALES("sales"),
  LABOR_COST_RATE("labor_cost_rate");
  private static final EnumEntries lookup;
  private final String key;

  private StoreSummaryMetric(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = EnumEntriesKt.enumEntries(StoreSummaryMetric.values());
  }
}
