package jp.valnoria.ui.setting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * One settings action, ASSIGNED_STORE_SETTING, holding a fixed string key that getKey returns as
 * given.
 */
public enum AssignedStoreSettingAction {
   ASSIGNED_STORE_SETTING("assigned_store_setting");
   
   private final String key;
   
   /**
    * Filled once from values() during class initialization, after the single constant exists.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   
   private AssignedStoreSettingAction(String key) {
      this.key = key;
   }
   
   public final String getKey() {
      return this.key;
   }
}
