/*
 * Sends analytics events from NoStoreActivity through its mateLogger: a page view for the no_store
 * screen and a logout tap tagged with el_id.LOGOUT.
 */
package app.nostore

import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.ui.nostore.NoStoreActivity

fun NoStoreActivity.logPageView() {
    mateLogger.sendEvent(
        MatePageViewEvent(
            viewName = "no_store",
        ),
    )
}

fun NoStoreActivity.logLogoutTap() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "no_store",
            feature = "no_store",
            function = el_id.LOGOUT.value,
        ),
    )
}
