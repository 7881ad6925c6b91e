package jp.valnoria.ui.storesummarydetail;

import we.a_2;
import we.b_2;

/**
 * Package-private, so only this package can use the select_month key.
 */
enum SelectMonthAction {
  SelectMonth("select_month");
  private static final a_2 lookup;
  private final String key;

  private SelectMonthAction(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = b_2.a(SelectMonthAction.values());
  }
}
