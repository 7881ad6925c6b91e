/*
 * Sends page-view and tap events for the daily report cost setting detail and list screens through
 * BaseActivity's mateLogger. Each public function is an extension on one screen's activity that
 * fixes the LogPage and, for taps, the TapTarget and TapAction. Callers pass nothing, and a screen
 * can only log its own events.
 */
package app.log.costsetting

import app.ui.BaseActivity
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.ui.dailyReportCostSetting.DailyReportCostSettingDetailActivity
import jp.valnoria.ui.dailyReportCostSetting.DailyReportCostSettingListActivity

/**
 * 日報費用設定画面のログ送信
 */
private fun BaseActivity.sendPageView(logPage: LogPage) {
    // A page-view event carries only the page code, with no feature or function.
    mateLogger.sendEvent(
        MatePageViewEvent(
            viewName = logPage.code
        )
    )
}

fun DailyReportCostSettingDetailActivity.logPageView() = sendPageView(LogPage.DAILY_REPORT_COST_SETTING_DETAIL)
fun DailyReportCostSettingListActivity.logPageView() = sendPageView(LogPage.DAILY_REPORT_COST_SETTING_LIST)

private fun BaseActivity.sendTap(logPage: LogPage, tapTarget: TapTarget, tapAction: TapAction) {
    // The page, target and action codes fill viewName, feature and function, in that order.
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = logPage.code,
            feature = tapTarget.code,
            function = tapAction.code,
        )
    )
}

fun DailyReportCostSettingDetailActivity.logNavigationTopBackTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_DETAIL, TapTarget.NAVIGATION_TOP, TapAction.BACK)
fun DailyReportCostSettingListActivity.logNavigationTopCloseTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_LIST, TapTarget.NAVIGATION_TOP, TapAction.CLOSE)
/**
 * Opening the cost type list and choosing from it are told apart by target, COST_TYPE versus
 * COST_TYPE_LIST.
 */
fun DailyReportCostSettingDetailActivity.logOpenCostTypeListTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_DETAIL, TapTarget.COST_TYPE, TapAction.OPEN_COST_TYPE_LIST)
fun DailyReportCostSettingDetailActivity.logCostTypeListSelectTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_DETAIL, TapTarget.COST_TYPE_LIST, TapAction.SELECT)
fun DailyReportCostSettingListActivity.logCostListSelectTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_LIST, TapTarget.COST_LIST, TapAction.SELECT)
fun DailyReportCostSettingDetailActivity.logCostNameSelectTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_DETAIL, TapTarget.COST_NAME, TapAction.SELECT)
fun DailyReportCostSettingListActivity.logNavigationTopCreateTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_LIST, TapTarget.NAVIGATION_TOP, TapAction.CREATE)

/**
 * The over-limit alert's close tap is logged on the list page.
 */
fun DailyReportCostSettingListActivity.logOverLimitNumberAlertCloseTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_LIST, TapTarget.OVER_LIMIT_NUMBER_ALERT, TapAction.CLOSE)

fun DailyReportCostSettingDetailActivity.logNavigationTopSaveTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_DETAIL, TapTarget.NAVIGATION_TOP, TapAction.SAVE)
fun DailyReportCostSettingDetailActivity.logStoreSelectTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_DETAIL, TapTarget.STORE_SELECT, TapAction.SELECT)
/**
 * Shares the STORE_SELECT target with the store select tap; only the action, TOOLTIP versus
 * SELECT, separates them.
 */
fun DailyReportCostSettingDetailActivity.logStoreTooltipTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_DETAIL, TapTarget.STORE_SELECT, TapAction.TOOLTIP)

/**
 * Both unsaved-alert taps log on the detail page under one target, split by BACK and CONTINUE.
 */
fun DailyReportCostSettingDetailActivity.logUnsavedAlertBackTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_DETAIL, TapTarget.UNSAVED_ALERT, TapAction.BACK)
fun DailyReportCostSettingDetailActivity.logUnsavedAlertContinueTap() = sendTap(LogPage.DAILY_REPORT_COST_SETTING_DETAIL, TapTarget.UNSAVED_ALERT, TapAction.CONTINUE)
