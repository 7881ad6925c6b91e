/*
 * Every event here goes through mateLog under one fixed view name; the page view sends only that
 * name, and the tap methods differ only in the feature and function pair they pass.
 */
package analytics

import app.ui.BaseActivity
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog

/** Page view and tap logs of the sales split threshold list screen. */
object ScreenEvents {
    private const val VIEW_NAME = "sales_disassemble_setting"

    fun trackScreenView(activity: BaseActivity) = mateLog(viewName = VIEW_NAME, event = LogEventNames.PageView)

    fun trackBack(activity: BaseActivity) = tap("navigation_top", "close")

    fun trackOutsideHintTap(activity: BaseActivity) = tap("outside", "hint")

    fun trackLunchHintTap(activity: BaseActivity) = tap("lunch", "hint")

    fun trackRowTap(activity: BaseActivity) = tap("store_list", "select_store")

    /**
     * Shared by every tap method so that view name and event type stay the same; for example,
     * trackRowTap sends feature store_list and function select_store.
     */
    private fun tap(feature: String, function: String) =
        mateLog(viewName = VIEW_NAME, feature = feature, function = function, event = LogEventNames.Tap)
}
