/*
 * Defines two logging helpers for the information common setting screen: one sends a page view,
 * the other a close tap, both under the same view name.
 */
package app.alnenix

import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.ui.account.informationCommonSetting.InformationCommonSettingActivity

fun InformationCommonSettingActivity.logPageView() {
    mateLogger.sendEvent(
        MatePageViewEvent(viewName = "information_common_setting")
    )
}

/**
 * Sends the information common setting category with the close action.
 */
fun InformationCommonSettingActivity.logCloseTap() {
    mateLogger.sendEvent(
        MateTapEvent(
            feature = MateEventCategory.INFORMATION_COMMON_SETTING.value,
            function = MateEventAction.CLOSE.value,
            viewName = "information_common_setting"
        )
    )
}
