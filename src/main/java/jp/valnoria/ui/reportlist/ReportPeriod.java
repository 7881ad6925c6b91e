/*
 * Marks the start and the end of a report period, each constant carrying a fixed string key
 * returned by getKey.
 */
package jp.valnoria.ui.reportlist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportPeriod {
   REPORT_STARTS("report_starts"),
   REPORT_ENDS("report_ends");
   
   private final String key;
   
   /**
    * Holds REPORT_STARTS then REPORT_ENDS, in declaration order.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   
   private ReportPeriod(String key) {
      this.key = key;
   }
   
   public final String getKey() {
      return this.key;
   }
}
