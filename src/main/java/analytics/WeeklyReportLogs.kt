package analytics

import jp.valnoria.logging.MateImpressionEvent
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.ui.weekly.WeeklyReportActivity

/** Events of the weekly report screen; all go under the view name "weekly_report". */
private const val VIEW_NAME = "weekly_report"

/** One page view each time the screen becomes visible. */
fun logWeeklyReportView(activity: WeeklyReportActivity) {
    activity.mateLogger.sendEvent(MatePageViewEvent(viewName = VIEW_NAME))
}

/** The cross-use guide (shown to stores that do not use the register) was shown. */
fun logCrossUseGuideShown(activity: WeeklyReportActivity) {
    activity.mateLogger.sendEvent(
        MateImpressionEvent(viewName = VIEW_NAME, feature = "crossuse_guide", function = "show")
    )
}

/** A link of the cross-use guide that opens the ARG modal was tapped. */
fun logCrossUseArgTap(activity: WeeklyReportActivity) {
    activity.mateLogger.sendEvent(
        MateTapEvent(viewName = VIEW_NAME, feature = "crossuse_guide", function = "open_arg_modal")
    )
}

/** The title was tapped to open the report list; date is the shown report's, or empty. */
fun logReportListTap(activity: WeeklyReportActivity, date: String) {
    activity.mateLogger.sendEvent(
        MateTapEvent(
            viewName = VIEW_NAME,
            feature = "header",
            function = "open_report_list",
            parameters = mapOf("date" to date),
        )
    )
}
