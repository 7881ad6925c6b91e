/*
 * Sends the store summary layout setting screen's analytics events through the calling activity's
 * mateLogger. Every event shares one view name: a page view, and header taps for close and save,
 * with the save tap also carrying the chosen summary type.
 */
package app.logger

import app.datefilter.StoreSummaryViewModel.StoreSummaryType
import app.ui.BaseActivity
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent

/**
 * Page view and header taps of the store summary layout setting (store x item / item x store).
 */
object SettingLogger {
    private const val VIEW_NAME = "stores_coo_summary_setting"

    fun logPageView(activity: BaseActivity) {
        activity.mateLogger.sendEvent(MatePageViewEvent(viewName = VIEW_NAME))
    }

    fun logCloseTap(activity: BaseActivity) {
        activity.mateLogger.sendEvent(MateTapEvent(viewName = VIEW_NAME, feature = "header", function = "close"))
    }

    /**
     * The type is sent in the description as its enum name in lower case, so an entry named
     * FOO_BAR would be logged as foo_bar.
     */
    fun logSaveTap(activity: BaseActivity, type: StoreSummaryType) {
        activity.mateLogger.sendEvent(
            MateTapEvent(
                viewName = VIEW_NAME,
                feature = "header",
                function = "save",
                description = mapOf("type" to type.name.lowercase()),
            )
        )
    }
}
