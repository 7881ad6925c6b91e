/*
 * DorviTixFragment2 calls these from its card callbacks. Each one sends one MateTapEvent through
 * mateLogger, with the action naming what was done: opening a store's page, toggling the estimated
 * cash section, or opening the deposit or withdrawal modal.
 */
package jp.valnoria.ui.regi

import jp.valnoria.logging.MateTapEvent

/**
 * All four tap events share the same path, screen name and DORVITIX_CARD destination. Only the
 * action differs, so analytics can tell them apart by action alone.
 */
fun DorviTixFragment2.logOpenEachDorviTixPage() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation",
            feature = DorviTixNavigation.DORVITIX_CARD.value,
            function = DorviTixAction.OPEN_EACH_DORVITIX_PAGE.value
        )
    )
}

fun DorviTixFragment2.logOpenCollapseEstimatedCash() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation",
            feature = DorviTixNavigation.DORVITIX_CARD.value,
            function = DorviTixAction.OPEN_COLLAPSE_ESTIMATED_CASH.value
        )
    )
}

/**
 * Sent only after onDepositSelected has called openRegiCashDetail with a non-null detail.
 */
fun DorviTixFragment2.logOpenModalDeposit() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation",
            feature = DorviTixNavigation.DORVITIX_CARD.value,
            function = DorviTixAction.OPEN_MODAL_DEPOSIT.value
        )
    )
}

/**
 * Sent only after navigation to the withdrawal modal, in the same way as the deposit event.
 */
fun DorviTixFragment2.logOpenModalWithdrawal() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation",
            feature = DorviTixNavigation.DORVITIX_CARD.value,
            function = DorviTixAction.OPEN_MODAL_WITHDRAWAL.value
        )
    )
}
