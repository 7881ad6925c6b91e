package jp.valnoria.ui.storesummarydetail;

import we.a_2;
import we.b_2;

/**
 * getKey returns the string given here, not name(), so renaming the constant leaves the key
 * unchanged.
 */
public enum OpenStoresSummaryAction {
  OPEN_STORES_SUMMARY("open_stores_summary");
  private static final a_2 lookup;
  private final String key;

  private OpenStoresSummaryAction(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = b_2.a(OpenStoresSummaryAction.values());
  }
}
