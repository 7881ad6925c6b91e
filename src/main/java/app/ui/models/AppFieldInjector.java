/*
 * Static setters that each write one dependency into a field of the given App instance, letting an
 * injector fill App after construction. Method names do not always match what they set:
 * injectDispatcher stores the FcmTokenPoster and injectFactory stores the RemoteConfig. Values are
 * stored as passed, with no null checks.
 */
package app.ui.models;

import dagger.android.DispatchingAndroidInjector;

import app.notification.viewmodel.FcmTokenPoster;
import config.RemoteConfig;
import jp.valnoria.App;
import jp.valnoria.infrastructure.api.ValnoRiaApi;
import jp.valnoria.logging.MateLogger;

public abstract class AppFieldInjector {
    public static void injectApi(App instance, ValnoRiaApi api) {
        instance.valnoRiaApi = api;
    }

    public static void injectAndroidInjector(App instance, DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectDispatcher(App instance, FcmTokenPoster fcmTokenPoster) {
        instance.fcmTokenPoster = fcmTokenPoster;
    }

    public static void injectLogger(App instance, MateLogger logger) {
        instance.mateLogger = logger;
    }

    public static void injectFactory(App instance, RemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }
}
