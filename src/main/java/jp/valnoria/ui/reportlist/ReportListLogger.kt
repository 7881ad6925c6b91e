/*
 * Activity extensions that build analytics events for the report list screen and send them through
 * mateLogger.
 */
package jp.valnoria.ui.reportlist

import java.time.LocalDate
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateSwipeEvent

fun ReportListActivity.logPageView() {
    val event = MatePageViewEvent(
        viewName = "report_list"
    )
    mateLogger.sendEvent(event)
}

fun ReportListActivity.logReportRangeSwipe(
    reportStarts: LocalDate,
    reportEnds: LocalDate
) {
    // The selected week goes into the parameters as LocalDate.toString() values, in ISO yyyy-MM-dd
    // form, keyed by the ReportPeriod start and end keys.
    val event = MateSwipeEvent(
        viewName = "report_list",
        feature = "",
        function = ReportListAction.SELECT_WEEKLY_REPORT.key,
        parameters = mapOf(
            ReportPeriod.REPORT_STARTS.key to reportStarts.toString(),
            ReportPeriod.REPORT_ENDS.key to reportEnds.toString(),
        )
    )
    mateLogger.sendEvent(event)
}
