package jp.valnoria.ui.setting

import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent

/**
 * Sent only when the submit result is Success, just before the screen finishes.
 */
internal fun AssignedStoreSettingActivity.logStoreSettingTap() {
    mateLogger.sendEvent(
        MateTapEvent(
            objectName = "assigned_store_setting",
            objectType = AssignedStoreSettingAction.ASSIGNED_STORE_SETTING.key,
            objectCategory = SendAssignedStoresAction.SEND_ASSIGNED_STORES.key,
        )
    )
}

/**
 * Sent from onCreate.
 */
internal fun AssignedStoreSettingActivity.logPageView() {
    mateLogger.sendEvent(
        MatePageViewEvent(
            contentName = "assigned_store_setting",
        )
    )
}
