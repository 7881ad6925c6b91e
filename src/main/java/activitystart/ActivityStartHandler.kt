package activitystart

import app.ui.BaseActivity
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog

/** Page view log of the daily labor cost screen, sent each time it starts. */
object ActivityStartHandler {
    private const val VIEW_NAME = "daily_labor_cost"

    fun onStart(activity: BaseActivity) = mateLog(viewName = VIEW_NAME, event = LogEventNames.PageView)
}
