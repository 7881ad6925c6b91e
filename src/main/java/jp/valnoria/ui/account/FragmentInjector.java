/*
 * Static helpers that assign a Navigator and a ViewModelProvider.Factory directly into an
 * AccountFragment's navigationController and viewModelFactory fields.
 */
package jp.valnoria.ui.account;

import app.deeplink2.Navigator;

import androidx.lifecycle.ViewModelProvider;

public abstract class FragmentInjector {
    public static void injectDispatchingAndroidInjector(AccountFragment instance, Navigator dispatchingAndroidInjector) {
        instance.navigationController = dispatchingAndroidInjector;
    }

    public static void injectViewModelFactory(AccountFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
