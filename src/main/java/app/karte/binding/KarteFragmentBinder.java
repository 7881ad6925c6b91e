/*
 * Field injectors that assign a UrlProvider and a Navigator into a KarteWebviewFragment's
 * environment and navigationController fields.
 */
package app.karte.binding;

import api.client.UrlProvider;

import app.deeplink2.Navigator;

import jp.valnoria.ui.karte.KarteWebviewFragment;

public abstract class KarteFragmentBinder {
    public static void injectHeaderCallback(KarteWebviewFragment target, UrlProvider callback) {
        target.environment = callback;
    }

    public static void injectFooterCallback(KarteWebviewFragment target, Navigator callback) {
        target.navigationController = callback;
    }
}
