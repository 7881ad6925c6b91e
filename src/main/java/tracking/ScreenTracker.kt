/*
 * Sends page-view and tap events for one settings screen, all under the same view name; taps are
 * logged with a feature and function pair through tap.
 */
package tracking

import app.ui.BaseActivity
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog

/** Page view and tap logs of the sales split threshold detail screen. */
object ScreenTracker {
    private const val VIEW_NAME = "sales_disassemble_setting_detail"

    fun onStart(activity: BaseActivity) = mateLog(viewName = VIEW_NAME, event = LogEventNames.PageView)

    fun onBack(activity: BaseActivity) = tap("navigation_top", "close")

    fun onSave(activity: BaseActivity) = tap("navigation_top", "save")

    /**
     * The switch's new state is logged as function "on" or "off"; for example, turning the outside
     * switch off logs feature outside, function off.
     */
    fun onOutsideChanged(activity: BaseActivity, enabled: Boolean) = tap("outside", if (enabled) "on" else "off")

    fun onLunchChanged(activity: BaseActivity, enabled: Boolean) = tap("lunch", if (enabled) "on" else "off")

    fun onTimePick(activity: BaseActivity) = tap("lunch_use_before_time", "select_time")

    private fun tap(feature: String, function: String) =
        mateLog(viewName = VIEW_NAME, feature = feature, function = function, event = LogEventNames.Tap)
}
