/*
 * One tab, STORES_SUMMARY, holding a fixed string key that getKey returns exactly as given.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoresSummaryTab {
   STORES_SUMMARY("stores_summary");
   
   private final String key;
   
   /**
    * Built from values() once the constant exists, in declaration order.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   
   private StoresSummaryTab(String key) {
      this.key = key;
   }
   
   public final String getKey() {
      return this.key;
   }
}
