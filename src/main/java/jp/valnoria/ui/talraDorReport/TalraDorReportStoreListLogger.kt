/*
 * Logs two things from the store list screen: the store choice, marked as an automatic pick or a
 * tap, and the screen's page view, built through the deep-link handler.
 */
package jp.valnoria.ui.talraDorReport

import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import app.deeplink.AdjustDeeplinkHandler

fun TalraDorReportSettingStoreListFragment.logStoreSelect(akrCode: String, isAutoSelect: Boolean) {
    mateLog(
        viewName = "focus_menu_report_store_list",

        feature = TalraDorReportElement.SELECT_STORE.value,
        function = TalraDorReportOpenAction.OPEN_FOCUS_MENU_SETTING.value,
        event = when (isAutoSelect) {
            true -> LogEventNames.AutoSelect
            false -> LogEventNames.Tap
        },
        parameters = when (isAutoSelect) {
            true -> null
            false -> mapOf(TalraDorReportParam.AKR_CODE.value to akrCode)
        },
    )
}

/**
 * The page-view event is built by AdjustDeeplinkHandler from the store-list screen value and the
 * view name, then sent through mateLogger.
 */
fun TalraDorReportSettingStoreListFragment.logStoreListPageView() {
    mateLogger.sendEvent(
        AdjustDeeplinkHandler.createPageViewEvent(
            AdjustPageViewScreen.TalraDorReportSettingStoreList,
            "focus_menu_report_store_list",
        )
    )
}
