/*
 * Sends one tap event for picking a date in the summary calendar, carrying the active summary tab
 * and whether that day is aggregated; TabSelectClickListener calls it on each click.
 */
package jp.valnoria.ui.storesummarydetail

import jp.valnoria.logging.MateLogger
import jp.valnoria.logging.MateTapEvent

fun StoreSummaryDetailCalendarFlexboxLayout.calendarTabLogs(
    mateLogger: MateLogger,
    isAggregated: Boolean,
    tabType: SummaryTabType
) {
    // The when has no else branch, so a new SummaryTabType value must be given a MonthlyTabKey
    // here before this compiles.
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "individual_stores_summary",
            feature = "calendar",
            function = "select_date",
            parameters = mapOf(
                StoreSummaryTabKey.SELECT_TAB.key to when (tabType) {
                    SummaryTabType.SALES_GOAL_DIFF -> MonthlyTabKey.SALES_GOAL_DIFF.key
                    SummaryTabType.SALES -> MonthlyTabKey.SALES.key
                    SummaryTabType.LABOR_COST_RATE -> MonthlyTabKey.LABOR_COST_RATE.key
                },
                StoreSummaryTabKey.IS_AGGREGATED.key to isAggregated
            )
        )
    )
}
