package jp.valnoria.ui.setting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * One action, SEND_ASSIGNED_STORES, carrying a fixed string key that getKey returns without
 * change.
 */
public enum SendAssignedStoresAction {
   SEND_ASSIGNED_STORES("send_assigned_stores");
   
   private final String key;
   
   /**
    * Created once from values() when the class initializes, listing the lone constant.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   
   private SendAssignedStoresAction(String key) {
      this.key = key;
   }
   
   public final String getKey() {
      return this.key;
   }
}
