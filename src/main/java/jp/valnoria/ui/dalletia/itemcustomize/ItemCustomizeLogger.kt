package jp.valnoria.ui.dalletia.itemcustomize

import app.batch.BatchInterval
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent

/**
 * The page view is logged under the screen name for this interval, monthly or realtime.
 */
internal fun StoreSummaryItemCustomizeActivity.logPageView(type: BatchInterval) {
    mateLogger.sendEvent(
        MatePageViewEvent(screen = ScreenNames.screenName(type))
    )
}

/**
 * Save and close taps share the header section and differ only in the e1 action label.
 */
internal fun StoreSummaryItemCustomizeActivity.logSaveTap(type: BatchInterval) {
    mateLogger.sendEvent(
        MateTapEvent(
            screen = ScreenNames.screenName(type),
            section = ScreenNames.Section.HEADER.label,
            e1 = ScreenNames.Action.SAVE.label,
        )
    )
}

internal fun StoreSummaryItemCustomizeActivity.logCloseTap(type: BatchInterval) {
    mateLogger.sendEvent(
        MateTapEvent(
            screen = ScreenNames.screenName(type),
            section = ScreenNames.Section.HEADER.label,
            e1 = ScreenNames.Action.CLOSE.label,
        )
    )
}
