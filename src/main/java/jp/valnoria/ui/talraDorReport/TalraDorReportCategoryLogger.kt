/*
 * Sends a page-view event when the report category list is shown.
 */
package jp.valnoria.ui.talraDorReport

import jp.valnoria.logging.MatePageViewEvent

fun TalraDorReportSettingCategoryFragment.logCategoryListView() {
    mateLogger.sendEvent(
        MatePageViewEvent(
            viewName = "focus_menu_report_category_list"
        )
    )
}
