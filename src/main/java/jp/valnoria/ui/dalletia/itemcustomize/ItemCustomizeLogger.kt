/*
 * Sends page-view and header tap events for the item customize screen through the activity's
 * mateLogger. ScreenNames picks a view name for each BatchInterval, so monthly and today screens
 * log under different names while sharing the header section label.
 */
package jp.valnoria.ui.dalletia.itemcustomize

import app.batch.BatchInterval
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent

internal fun StoreSummaryItemCustomizeActivity.logPageView(type: BatchInterval) {
    mateLogger.sendEvent(
        MatePageViewEvent(viewName = ScreenNames.screenName(type))
    )
}

/**
 * Save and close events differ only in their action label.
 */
internal fun StoreSummaryItemCustomizeActivity.logSaveTap(type: BatchInterval) {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = ScreenNames.screenName(type),
            feature = ScreenNames.Section.HEADER.label,
            function = ScreenNames.Action.SAVE.label,
        )
    )
}

internal fun StoreSummaryItemCustomizeActivity.logCloseTap(type: BatchInterval) {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = ScreenNames.screenName(type),
            feature = ScreenNames.Section.HEADER.label,
            function = ScreenNames.Action.CLOSE.label,
        )
    )
}
