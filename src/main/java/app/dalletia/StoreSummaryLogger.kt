/*
 * Sends tap analytics events for the store summary screen through the given fragment's mateLogger.
 * Both methods send the same view group, view name and feature. They differ only in the
 * SettingsAction value passed as function: CANCEL for a closed date picker and CHANGE_DATE_RANGE
 * for a picked range.
 */
package app.dalletia

import app.analytics.SettingsAction
import jp.valnoria.logging.MateTapEvent

internal object StoreSummaryLogger {
    fun logCancelTap(fragment: StoreSummaryPeriodFragment) {
        fragment.mateLogger.sendEvent(
            MateTapEvent(
                viewGroup = "stores_coo_summary",
                viewName = "stores_coo_summary",
                feature = "settings",
                function = SettingsAction.CANCEL.value,
            )
        )
    }

    fun logChangeDateRangeTap(fragment: StoreSummaryPeriodFragment) {
        fragment.mateLogger.sendEvent(
            MateTapEvent(
                viewGroup = "stores_coo_summary",
                viewName = "stores_coo_summary",
                feature = "settings",
                function = SettingsAction.CHANGE_DATE_RANGE.value,
            )
        )
    }
}
