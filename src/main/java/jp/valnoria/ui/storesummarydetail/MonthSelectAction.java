/*
 * A single month-selection action, SELECT_MONTH, with a fixed string key exposed by getKey.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MonthSelectAction {
   SELECT_MONTH("select_month");
   
   private final String key;
   
   public final String getKey() {
      return this.key;
   }
   
   private MonthSelectAction(String key) {
      this.key = key;
   }

   /**
    * Initialized after the constant is created, from values() in declaration order.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
