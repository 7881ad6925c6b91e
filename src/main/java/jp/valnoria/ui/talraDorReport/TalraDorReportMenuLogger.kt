/*
 * Sends the page-view event for the report's menu list screen through the fragment's mateLogger.
 */
package jp.valnoria.ui.talraDorReport

import jp.valnoria.logging.MatePageViewEvent

fun TalraDorReportSettingMenuFragment.logMenuListPageView() {
    mateLogger.sendEvent(
        MatePageViewEvent(
            viewName = "focus_menu_report_menu_list"
        )
    )
}
