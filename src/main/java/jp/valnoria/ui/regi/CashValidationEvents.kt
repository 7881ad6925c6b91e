/*
 * Extension functions that send analytics events through mateLogger for
 * DetailDorviTixListActivity. All four use the view group "cash_validation" and the view name
 * "cash_validation_each_dorvitix", so events from this screen can be grouped together. The three
 * tap events also share the same feature value and differ only in the function value taken from
 * RegiCashFlowModalAction.
 */
package jp.valnoria.ui.regi

import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.logging.mateLogger

fun DetailDorviTixListActivity.logOpenCollapseEstimatedCash() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation_each_dorvitix",
            feature = CashFlowCardMode.DORVITIX_CARD.value,
            function = RegiCashFlowModalAction.OPEN_COLLAPSE_ESTIMATED_CASH.value
        )
    )
}

fun DetailDorviTixListActivity.logOpenModalDeposit() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation_each_dorvitix",
            feature = CashFlowCardMode.DORVITIX_CARD.value,
            function = RegiCashFlowModalAction.OPEN_MODAL_DEPOSIT.value
        )
    )
}

fun DetailDorviTixListActivity.logOpenModalWithdrawal() {
    mateLogger.sendEvent(
        MateTapEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation_each_dorvitix",
            feature = CashFlowCardMode.DORVITIX_CARD.value,
            function = RegiCashFlowModalAction.OPEN_MODAL_WITHDRAWAL.value
        )
    )
}

/**
 * The page view carries no feature or function, only the shared view group and view name.
 */
fun DetailDorviTixListActivity.logPageView() {
    mateLogger.sendEvent(
        MatePageViewEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation_each_dorvitix"
        )
    )
}
