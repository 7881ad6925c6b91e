package jp.valnoria.ui.storesummarydetail;

import we.a_2;
import we.b_2;

public enum IndividualStoresSummaryAction {
  INDIVIDUAL_STORES_SUMMARY("individual_stores_summary");
  private static final a_2 lookup;
  private final String key;

  private IndividualStoresSummaryAction(String key) {
    this.key = key;
  }

  public final String getKey() {
    return this.key;
  }

  static {
    // values() lists the constants in declaration order, and all of them are constructed before
    // this block runs.
    lookup = b_2.a(IndividualStoresSummaryAction.values());
  }
}
