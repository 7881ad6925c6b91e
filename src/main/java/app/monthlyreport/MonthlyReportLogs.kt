/*
 * Extension functions on MonthlyReportActivity that each send one analytics event through its
 * mateLogger: the tap events share the monthly_report view name and the top navigation area, and
 * the screen view is built by AdjustDeeplinkHandler.
 */
package app.monthlyreport

import app.deeplink.AdjustDeeplinkHandler
import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.ui.monthly.MonthlyReportActivity

/**
 * Change month
 * タッチ位置：月のところ
 * タッチ内容：月切替ボタンをタップした
 */
internal fun MonthlyReportActivity.logOpenMonthChangeTap() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "monthly_report",
            feature = TapArea.NAVIGATION_TOP.logValue(),
            function = TapAction.OPEN_MONTH_CHANGE.logValue(),
        )
    )
}

/**
 * Screen view
 * 画面：月次レポート
 */
internal fun MonthlyReportActivity.logScreenView() {
    mateLogger.sendEvent(
        AdjustDeeplinkHandler.createPageViewEvent(
            AdjustPageViewScreen.MonthlyReport,
            "monthly_report",
        )
    )
}

/**
 * Differs from the month-change tap only in its function value, so both taps are logged under the
 * same view and feature.
 */
internal fun MonthlyReportActivity.logBackTap() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "monthly_report",
            feature = TapArea.NAVIGATION_TOP.logValue(),
            function = TapAction.BACK.logValue(),
        )
    )
}
