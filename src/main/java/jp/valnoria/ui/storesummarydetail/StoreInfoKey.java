package jp.valnoria.ui.storesummarydetail;

import we.a_2;
import we.b_2;

public enum StoreInfoKey {
  /**
   * These keys are camelCase, unlike the snake_case keys in the other enums.
   */
  AKR_CODE("akrCode"),
  STORE_NAME("storeName");
  private static final a_2 lookup;
  private final String key;

  private StoreInfoKey(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = b_2.a(StoreInfoKey.values());
  }
}
