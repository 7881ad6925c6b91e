/*
 * Nine target constants, each returning through getKey a snake_case string that spells its own
 * name in lowercase, for example DETAIL_LINKS gives detail_links. lookup collects them once, at
 * class initialization.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoreSummaryDetailTarget {
  DETAIL_LINKS("detail_links"),
  RECORD("record"),
  CALENDAR("calendar"),
  TOPIC_LIST("topic_list"),
  CALENDAR_LABOR_COST_RATE_CROSSUSE_PANEL("calendar_labor_cost_rate_crossuse_panel"),
  INDIVIDUAL_STORES_SUMMARY_LINKING_TO_APY_BUTTON("individual_stores_summary_linking_to_apy_button"),
  INDIVIDUAL_STORES_SUMMARY_CROSSUSE_BANNER_CASHLESS("individual_stores_summary_crossuse_banner_cashless"),
  TARGET_SETTING_LINK("target_setting_link"),
  INDIVIDUAL_STORES_SUMMARY_CROSSUSE_MESSAGE("individual_stores_summary_crossuse_message");
  /**
   * Set in the static block below from values(), so it lists the nine constants in the order they
   * are declared.
   */
  private static final EnumEntries lookup;
  private final String key;

  private StoreSummaryDetailTarget(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = EnumEntriesKt.enumEntries(StoreSummaryDetailTarget.values());
  }
}
