/*
 * Two constants that map to the camelCase keys akrCode and storeName, which getKey returns. lookup
 * lists them in declaration order.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoreInfoKey {
  AKR_CODE("akrCode"),
  STORE_NAME("storeName");
  private static final EnumEntries lookup;
  private final String key;

  private StoreInfoKey(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = EnumEntriesKt.enumEntries(StoreInfoKey.values());
  }
}
