package app.dalletia

import app.analytics.SettingsAction
import jp.valnoria.logging.MateTapEvent

/**
 * Both events share category and page name; only the action differs.
 */
internal object StoreSummaryLogger {
    /**
     * Called from both picker dismissal and the negative button.
     */
    fun logCancelTap(fragment: StoreSummaryPeriodFragment) {
        fragment.mateLogger.sendEvent(
            MateTapEvent(
                kpivs = emptyArray(),
                category = "stores_coo_summary",
                pageName = "stores_coo_summary",
                action = SettingsAction.CANCEL.value,
            )
        )
    }

    fun logChangeDateRangeTap(fragment: StoreSummaryPeriodFragment) {
        fragment.mateLogger.sendEvent(
            MateTapEvent(
                kpivs = emptyArray(),
                category = "stores_coo_summary",
                pageName = "stores_coo_summary",
                action = SettingsAction.CHANGE_DATE_RANGE.value,
            )
        )
    }
}
