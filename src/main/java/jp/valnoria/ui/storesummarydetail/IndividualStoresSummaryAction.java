/*
 * One constant, carrying the string key individual_stores_summary, which getKey returns. lookup
 * holds the entries list built from values() when the class initializes.
 */
package jp.valnoria.ui.storesummarydetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IndividualStoresSummaryAction {
  INDIVIDUAL_STORES_SUMMARY("individual_stores_summary");
  private static final EnumEntries lookup;
  private final String key;

  private IndividualStoresSummaryAction(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    lookup = EnumEntriesKt.enumEntries(IndividualStoresSummaryAction.values());
  }
}
