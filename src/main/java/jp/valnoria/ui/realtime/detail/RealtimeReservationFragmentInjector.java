/*
 * Static setters that fill a RealtimeDetailFragment2's navigationController, remoteConfig and
 * viewModelFactory fields. The argument named router goes to remoteConfig, and each value is
 * stored unchanged.
 */
package jp.valnoria.ui.realtime.detail;

import app.config.RemoteConfig;

import app.deeplink2.Navigator;

import androidx.lifecycle.ViewModelProvider;

public abstract class RealtimeReservationFragmentInjector {

  public static void setEventHandler(RealtimeDetailFragment2 jpFragment,
      Navigator eventHandler) {
    jpFragment.navigationController = eventHandler;
  }

  public static void setRouter(RealtimeDetailFragment2 jpFragment, RemoteConfig router) {
    jpFragment.remoteConfig = router;
  }

  public static void setViewModelFactory(RealtimeDetailFragment2 jpFragment,
      ViewModelProvider.Factory viewModelFactory) {
    jpFragment.viewModelFactory = viewModelFactory;
  }
}
