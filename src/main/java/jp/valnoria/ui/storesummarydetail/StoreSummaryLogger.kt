/*
 * Sends analytics events for month changes on the summary calendar pager. A swipe is logged as a
 * swipe event with the common swipe function code, and a tap as a tap event with the month-select
 * key. Both use the same view and feature names and carry a this-month or last-month label. The
 * caller passes the pager's last index as summaryCount, so the label depends on whether the
 * current page is the final one.
 */
package jp.valnoria.ui.storesummarydetail

import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.MateLogger
import jp.valnoria.logging.MateSwipeEvent
import jp.valnoria.logging.MateTapEvent

fun StoreSummaryCalendarView.sendSwipeEvent(mateLogger: MateLogger, summaryCount: Int, pagerCurrentItem: Int) {
    val mapOfMonth = mapOf(
            SelectMonthAction.SelectMonth.key to getMonthLabel(summaryCount, pagerCurrentItem)
    )
    mateLogger.sendEvent(
            MateSwipeEvent(
                    viewName = "individual_stores_summary",
                    feature = "calendar",
                    function = CommonLogFunction.Swipe.code,
                    description = mapOfMonth
            )
    )
}

fun StoreSummaryCalendarView.sendTapEvent(mateLogger: MateLogger, summaryCount: Int, pagerCurrentItem: Int) {
    val mapOfMonth = mapOf(
            SelectMonthAction.SelectMonth.key to getMonthLabel(summaryCount, pagerCurrentItem)
    )
    val tapEvent = MateTapEvent(
            viewName = "individual_stores_summary",
            feature = "calendar",
            function = MonthSelectAction.SELECT_MONTH.key,
            description = mapOfMonth
    )
    mateLogger.sendEvent(tapEvent)
}

// The last page is the current month; any other page is labelled as last month.
private fun getMonthLabel(summaryCount: Int, pagerCurrentItem: Int): String {
    // With three months, summaryCount is 2: page 2 gives THIS_MONTH, and pages 0 or 1 give
    // LAST_MONTH.
    return if (summaryCount == pagerCurrentItem) MonthPeriod.THIS_MONTH.key else MonthPeriod.LAST_MONTH.key
}
