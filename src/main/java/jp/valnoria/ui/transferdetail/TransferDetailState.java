package jp.valnoria.ui.transferdetail;

import we.a_2;
import we.b_2;

/**
 * This enum has no keys, so renaming a constant changes its name() and the string valueOf accepts.
 */
public enum TransferDetailState {
  Number,
  Empty,
  WaitTransfer;
  private static final a_2 lookup;

  private TransferDetailState() {
  }

  static {
    lookup = b_2.a(TransferDetailState.values());
  }
}
