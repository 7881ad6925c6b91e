/*
 * Static setters that each store one dependency on a given MainNavigationActivity by assigning
 * straight to one of its fields, so the activity gets these values from outside rather than
 * through a constructor. The methods share no state and need no call order; each one just
 * overwrites its field, so calling it twice keeps only the last value.
 */
package app.analytics;

import app.chat.ChannelTalkIODelegate;

import app.deeplink2.Navigator;
import app.deeplink2.SnackbarPresenter;

import config.RemoteConfig;

import androidx.lifecycle.W_2;

import jp.valnoria.ui.mainnavigation.MainNavigationActivity;

public abstract class MainNavigationBindings {

    /**
     * The method names do not describe the types they store: this one puts a ChannelTalkIODelegate
     * in x, and bindSummaryCallback puts a RemoteConfig in y.
     */
    public static final void bindNavigationState(MainNavigationActivity $this,
                                                 ChannelTalkIODelegate state) {
        $this.x = state;
    }

    public static final void bindNavigationHandler(MainNavigationActivity $this,
                                                   Navigator navigator) {
        $this.h = navigator;
    }

    public static final void bindSummaryCallback(MainNavigationActivity $this,
                                                 RemoteConfig config) {
        $this.y = config;
    }

    public static final void bindWindowHandler(MainNavigationActivity $this,
                                               SnackbarPresenter presenter) {
        $this.w = presenter;
    }

    public static final void bindLifecycleCallback(MainNavigationActivity $this,
                                                   W_2.c_2 factory) {
        $this.r = factory;
    }
}
