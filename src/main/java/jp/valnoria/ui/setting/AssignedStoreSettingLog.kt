/*
 * Sends analytics events for the assigned-store settings screen through mateLogger. Both events
 * share one view name, which groups the page view from onCreate and the success tap under that
 * screen.
 */
package jp.valnoria.ui.setting

import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent

internal fun AssignedStoreSettingActivity.logStoreSettingTap() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "assigned_store_setting",
            feature = AssignedStoreSettingAction.ASSIGNED_STORE_SETTING.key,
            function = SendAssignedStoresAction.SEND_ASSIGNED_STORES.key,
        )
    )
}

internal fun AssignedStoreSettingActivity.logPageView() {
    mateLogger.sendEvent(
        MatePageViewEvent(
            viewName = "assigned_store_setting",
        )
    )
}
