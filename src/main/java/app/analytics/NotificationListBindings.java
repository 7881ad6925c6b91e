/*
 * Static setter that stores a Navigator in field h of a given NotificationListActivity, replacing
 * any earlier value.
 */
package app.analytics;

import app.deeplink2.Navigator;

import jp.valnoria.ui.mainnavigation.NotificationListActivity;

public abstract class NotificationListBindings {

    public static final void bindHandler(NotificationListActivity $this,
                                         Navigator navigator) {
        $this.h = navigator;
    }
}
