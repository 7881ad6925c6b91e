/*
 * Package-private enum with one constant, SelectMonth, whose key is select_month. lookup wraps
 * values() when the class loads.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum SelectMonthAction {
  SelectMonth("select_month");
  private static final EnumEntries lookup;
  private final String key;

  private SelectMonthAction(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = EnumEntriesKt.enumEntries(SelectMonthAction.values());
  }
}
