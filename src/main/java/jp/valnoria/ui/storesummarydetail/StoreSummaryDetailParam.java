/*
 * Eight parameter constants with string keys from getKey. Most keys are snake_case, but IS_GOOD
 * maps to isGood. lookup holds all eight in declaration order.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoreSummaryDetailParam {
  MESSAGE_PATTERN("message_pattern"),
  DIFF_TYPE("diff_type"),
  SALES_GOAL_DIFF("sales_goal_diff"),
  SALES("sales"),
  LABOR_COST_RATE("labor_cost_rate"),
  TYPE("type"),
  IS_GOOD("isGood"),
  /**
   * The key is akr_code, which differs from akrCode, the key of StoreInfoKey.AKR_CODE.
   */
  AKR_CODE("akr_code");
  private static final EnumEntries lookup;
  private final String key;

  private StoreSummaryDetailParam(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = EnumEntriesKt.enumEntries(StoreSummaryDetailParam.values());
  }
}
