package jp.valnoria.ui.account;

import app.deeplink2.Navigator;

import androidx.lifecycle.W_2;

/**
 * Static setters that assign AccountFragment's fields directly, without any checks.
 */
public abstract class FragmentInjector {
    public static void injectDispatchingAndroidInjector(AccountFragment instance, Navigator dispatchingAndroidInjector) {
        instance.navigationController = dispatchingAndroidInjector;
    }

    public static void injectViewModelFactory(AccountFragment instance, W_2.c_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
