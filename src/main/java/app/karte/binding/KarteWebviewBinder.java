/*
 * Field injector that assigns a Navigator to a KarteWebviewActivity's navigationController field.
 */
package app.karte.binding;

import app.deeplink2.Navigator;

import jp.valnoria.ui.karte.KarteWebviewActivity;

public abstract class KarteWebviewBinder {
    public static void injectListener(KarteWebviewActivity target, Navigator callback) {
        target.navigationController = callback;
    }
}
