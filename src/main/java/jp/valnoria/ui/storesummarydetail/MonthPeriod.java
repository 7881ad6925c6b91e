/*
 * Two month choices, LAST_MONTH and THIS_MONTH, each holding a fixed string key that getKey
 * returns.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MonthPeriod {
   LAST_MONTH("last_month"),
   THIS_MONTH("this_month");
   
   private final String key;
   
   public final String getKey() {
      return this.key;
   }
   
   private MonthPeriod(String key) {
      this.key = key;
   }

   /**
    * Though declared last, it is set during class initialization after both constants exist.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
