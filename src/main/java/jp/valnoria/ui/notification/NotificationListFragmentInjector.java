/*
 * Static setters that write a navigator, a snackbar presenter and a view-model factory into a
 * NotificationListFragment's fields, storing each argument exactly as given, including null.
 */
package jp.valnoria.ui.notification;

import app.deeplink2.Navigator;
import app.deeplink2.SnackbarPresenter;

import androidx.lifecycle.ViewModelProvider;

public abstract class NotificationListFragmentInjector {

    public static void setEventHandler(NotificationListFragment target, Navigator eventHandler) {
        target.navigationController = eventHandler;
    }

    public static void setNavigator(NotificationListFragment target, SnackbarPresenter navigator) {
        target.snackbarController = navigator;
    }

    public static void setViewModelFactory(NotificationListFragment target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
