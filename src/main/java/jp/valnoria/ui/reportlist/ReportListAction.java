/*
 * One list action, SELECT_WEEKLY_REPORT, paired with a fixed string key that getKey returns
 * unchanged.
 */
package jp.valnoria.ui.reportlist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportListAction {
   SELECT_WEEKLY_REPORT("select_weekly_report");
   
   private final String key;
   
   /**
    * Built once at class initialization from values(), so it lists the constants in declaration
    * order.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   
   private ReportListAction(String key) {
      this.key = key;
   }
   
   public final String getKey() {
      return this.key;
   }
}
