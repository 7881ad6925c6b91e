/*
 * Three states, Number, Empty and WaitTransfer, with no key string. lookup holds them in
 * declaration order.
 */
package jp.valnoria.ui.transferdetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransferDetailState {
  Number,
  Empty,
  WaitTransfer;
  private static final EnumEntries lookup;

  private TransferDetailState() {
  }

  static {
    lookup = EnumEntriesKt.enumEntries(TransferDetailState.values());
  }
}
