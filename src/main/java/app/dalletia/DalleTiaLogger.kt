/*
 * Sends tap events from DalleTiaFragment through its mateLogger. Each event carries a fixed view
 * group and view name, plus a feature and function pair taken from NavigationTrigger and
 * SettingsAction values.
 */
package app.dalletia

import app.analytics.NavigationTrigger
import app.analytics.SettingsAction
import jp.valnoria.logging.MateTapEvent

/*
 * Tap logs of the all-store summary tab: period switches and the settings sheet. All share the
 * page name of StoreSummaryLogger.
 */

private fun DalleTiaFragment.sendTap(feature: String, function: String) {
    mateLogger.sendEvent(
        MateTapEvent(
            viewGroup = "stores_coo_summary",
            viewName = "stores_coo_summary",
            feature = feature,
            function = function,
        )
    )
}

internal fun DalleTiaFragment.sendPeriodSwitchLog(period: StoreSummaryPeriod) {
    // YESTERDAY is logged as the latest-date action. The when has no else, so adding a
    // StoreSummaryPeriod entry stops this from compiling until the entry is mapped.
    val action = when (period) {
        StoreSummaryPeriod.THIS_MONTH -> SettingsAction.SELECT_THIS_MONTH
        StoreSummaryPeriod.LAST_MONTH -> SettingsAction.SELECT_LAST_MONTH
        StoreSummaryPeriod.YESTERDAY -> SettingsAction.SELECT_LATEST_DATE
        StoreSummaryPeriod.CUSTOM_PERIOD -> SettingsAction.SELECT_CUSTOM_PERIOD
    }
    sendTap(NavigationTrigger.SWITCH_PERIOD.value, action.value)
}

internal fun DalleTiaFragment.sendSettingOpenLog() =
    sendTap(NavigationTrigger.NAVIGATION_TOP.value, SettingsAction.OPEN_SETTING.value)

/**
 * The cancel, transpose and customize taps all use the settings action sheet as their feature and
 * differ only by function.
 */
internal fun DalleTiaFragment.sendSettingCancelLog() =
    sendTap(NavigationTrigger.SETTING_ACTION_SHEET.value, SettingsAction.CANCEL.value)

internal fun DalleTiaFragment.sendTransposeTableTapLog() =
    sendTap(NavigationTrigger.SETTING_ACTION_SHEET.value, SettingsAction.OPEN_TRANSPOSE_SETTING.value)

internal fun DalleTiaFragment.sendItemCustomizeTapLog() =
    sendTap(NavigationTrigger.SETTING_ACTION_SHEET.value, SettingsAction.OPEN_CUSTOMIZE_SETTING.value)
