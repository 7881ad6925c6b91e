/*
 * Static setters that write a navigator and a view-model factory into a RealtimeDetailFragment's
 * fields, storing each argument exactly as given.
 */
package jp.valnoria.ui.realtime.detail;

import app.deeplink2.Navigator;

import androidx.lifecycle.ViewModelProvider;

public abstract class RealtimeDetailFragmentInjector {

  public static void setEventHandler(RealtimeDetailFragment jpFragment,
      Navigator eventHandler) {
    jpFragment.navigator = eventHandler;
  }

  public static void setViewModelFactory(RealtimeDetailFragment jpFragment,
      ViewModelProvider.Factory viewModelFactory) {
    jpFragment.viewModelFactory = viewModelFactory;
  }
}
