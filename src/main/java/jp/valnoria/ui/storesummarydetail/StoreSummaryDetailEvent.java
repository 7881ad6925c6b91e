/*
 * Nineteen constants, each paired with a string key that getKey returns. lookup holds every
 * constant in declaration order and is built once, when the class initializes.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoreSummaryDetailEvent {
  MESSAGE("message"),
  /**
   * Same string as the key of StoreSummaryTabKey.SELECT_TAB.
   */
  SELECT_TAB("select_tab"),
  SELECT_TOPIC("select_topic"),
  OPEN("open"),
  OPEN_SALES_INPUT_HELP("open_sales_input_help"),
  OPEN_SALES_DIFF_HELP("open_sales_diff_help"),
  OPEN_PAST_RECORD("open_past_record"),
  OPEN_PREPARATION_LIST("open_preparation_list"),
  OPEN_REPORT_LIST("open_report_list"),
  OPEN_MONTHLY_REPORT("open_monthly_report"),
  /**
   * The key is open_transfer, without the _list suffix, so anything matching on the key must use
   * that exact string.
   */
  OPEN_TRANSFER_LIST("open_transfer"),
  OPEN_CASH_VALIDATION("open_cash_validation"),
  OPEN_LABOR_PAGE("open_labor_page"),
  VIEW_MORE("view_more"),
  IMPRESSION("impression"),
  CLICK_DAILY_REPORT_LIST("click_daily_report_list"),
  OPEN_TARGET_HELP("open_target_help"),
  OPEN_ITEM_ANALYSIS("open_item_analysis"),
  OPEN_DAYOFWEEK_HOURLY_ANALYSIS("open_dayofweek_hourly_analysis");

  private static final EnumEntries lookup;
  private final String key;

  private StoreSummaryDetailEvent(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    // values() returns the constants in declaration order, so lookup starts with MESSAGE and ends
    // with OPEN_DAYOFWEEK_HOURLY_ANALYSIS.
    lookup = EnumEntriesKt.enumEntries(StoreSummaryDetailEvent.values());
  }
}
