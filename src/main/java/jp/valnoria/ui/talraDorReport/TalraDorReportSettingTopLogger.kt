/*
 * Sends analytics events from the report settings top screen. Each tap event carries the same view
 * name, plus a feature that is the top section for most controls and the header for the save
 * button, and a function naming the control. The completion dialog is logged as a page view
 * through mateLog rather than as a tap event.
 */
package jp.valnoria.ui.talraDorReport

import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent

fun TalraDorReportSettingTopFragment.logSettingTopView() {
    mateLogger.sendEvent(
        MatePageViewEvent(
            viewName = "focus_menu_report_setting_top"
        )
    )
}

fun TalraDorReportSettingTopFragment.logEnableSettingTap() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "focus_menu_report_setting_top",
            feature = TalraDorReportSettingTopElement.FOCUS_MENU_REPORT_SETTING_TOP.value,
            function = TalraDorReportSettingControl.ENABLE_SETTING.value
        )
    )
}

fun TalraDorReportSettingTopFragment.logMenuGroupNameTap() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "focus_menu_report_setting_top",
            feature = TalraDorReportSettingTopElement.FOCUS_MENU_REPORT_SETTING_TOP.value,
            function = TalraDorReportSettingControl.MENU_GROUP_NAME.value
        )
    )
}

fun TalraDorReportSettingTopFragment.logMenuListTap() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "focus_menu_report_setting_top",
            feature = TalraDorReportSettingTopElement.FOCUS_MENU_REPORT_SETTING_TOP.value,
            function = TalraDorReportSettingControl.MENU_LIST.value
        )
    )
}

fun TalraDorReportSettingTopFragment.logOrderRateBudgetTap() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "focus_menu_report_setting_top",
            feature = TalraDorReportSettingTopElement.FOCUS_MENU_REPORT_SETTING_TOP.value,
            function = TalraDorReportSettingControl.ORDER_RATE_BUDGET.value
        )
    )
}

/**
 * Save is logged under the header feature, unlike the other controls on this screen.
 */
fun TalraDorReportSettingTopFragment.logSaveTap() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "focus_menu_report_setting_top",
            feature = TalraDorReportSettingTopElement.HEADER.value,
            function = TalraDorReportSettingControl.SAVE.value
        )
    )
}

/**
 * Logged under the completion dialog's own view name, not the top screen's name.
 */
fun TalraDorReportSettingTopFragment.logCompletionDialogView() {
    mateLogger.mateLog(
        viewName = "focus_menu_report_completion_dialog",
        event = LogEventNames.PageView
    )
}
