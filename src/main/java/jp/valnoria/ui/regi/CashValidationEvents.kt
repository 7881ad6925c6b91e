package jp.valnoria.ui.regi

import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent

/**
 * The three tap events share the same screen, section and category. Only actionVal tells them
 * apart.
 */
fun DetailDorviTixListActivity.logOpenCollapseEstimatedCash() {
    logger.sendEvent(
        MateTapEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation_each_dorvitix",
            feature = CashFlowCardMode.DORVITIX_CARD.value,
            function = RegiCashFlowModalAction.OPEN_COLLAPSE_ESTIMATED_CASH.value
        )
    )
}

fun DetailDorviTixListActivity.logOpenModalDeposit() {
    logger.sendEvent(
        MateTapEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation_each_dorvitix",
            feature = CashFlowCardMode.DORVITIX_CARD.value,
            function = RegiCashFlowModalAction.OPEN_MODAL_DEPOSIT.value
        )
    )
}

fun DetailDorviTixListActivity.logOpenModalWithdrawal() {
    logger.sendEvent(
        MateTapEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation_each_dorvitix",
            feature = CashFlowCardMode.DORVITIX_CARD.value,
            function = RegiCashFlowModalAction.OPEN_MODAL_WITHDRAWAL.value
        )
    )
}

/**
 * A page view uses the same screen and section as the tap events, but has no category or action.
 */
fun DetailDorviTixListActivity.logPageView() {
    logger.sendEvent(
        MatePageViewEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation_each_dorvitix"
        )
    )
}
