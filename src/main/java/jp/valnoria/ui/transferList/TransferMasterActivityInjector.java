/*
 * Static setters that store a ChannelTalkIODelegate and a SnackbarPresenter into fields of
 * TransferMasterActivity. Each call overwrites the previous value, and the two may run in either
 * order.
 */
package jp.valnoria.ui.transferList;

import app.chat.ChannelTalkIODelegate;

import app.deeplink2.SnackbarPresenter;

public abstract class TransferMasterActivityInjector {
  public static void injectFirstListener(TransferMasterActivity transferMasterActivity,
      ChannelTalkIODelegate channelTalkIODelegate) {
    transferMasterActivity.channelTalkIODelegate = channelTalkIODelegate;
  }

  public static void injectSecondListener(TransferMasterActivity transferMasterActivity,
      SnackbarPresenter snackbarPresenter) {
    transferMasterActivity.snackbarController = snackbarPresenter;
  }
}
