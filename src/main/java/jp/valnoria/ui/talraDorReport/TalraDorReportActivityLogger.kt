/*
 * Sends the report activity's analytics events through its mateLogger. There are three of them: a
 * plain event when the screen is entered, a page view, and a header tap. The tap event carries the
 * start and end dates of the shown week as parameters.
 */
package jp.valnoria.ui.talraDorReport

import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MatePlaneEvent
import jp.valnoria.logging.MateTapEvent

/**
 * Marks entry from IamLiveTalraDorReport as an entryPoint with no page name.
 */
fun TalraDorReportActivity.logIamLiveEntry() {
    mateLogger.sendEvent(
        MatePlaneEvent(
            event = LogEventNames.IamLiveTalraDorReport.code
        )
    )
}
/**
 * Uses the same view name as the menu-setting tap below, so the page view and the header tap are
 * reported under one screen.
 */
fun TalraDorReportActivity.logPageView() {
    mateLogger.sendEvent(
        MatePageViewEvent(
            viewName = "focus_menu_report",
        )
    )
}

/**
 * Both dates go into the event as given, with no format check here.
 */
fun TalraDorReportActivity.logOpenMenuSetting(
    weekStartDate: String,
    weekEndDate: String,
) {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "focus_menu_report",
            feature = TalraDorReportSectionId.HEADER.value,
            function = TalraDorReportMenuAction.OPEN_MENU_SETTING.value,
            parameters = mapOf(
                TalraDorReportDateParam.WEEK_START_DATE.value to weekStartDate,
                TalraDorReportDateParam.WEEK_END_DATE.value to weekEndDate,
            )
        )
    )
}
