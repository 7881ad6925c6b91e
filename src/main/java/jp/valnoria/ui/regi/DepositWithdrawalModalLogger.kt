/*
 * Sends one page view in the cash_validation group, with the view name chosen by whether the
 * deposit or the withdrawal modal is shown.
 */
package jp.valnoria.ui.regi

import jp.valnoria.logging.MatePageViewEvent

fun DepositAndWithdrawalFragment.logModalView(type: DorviTixFragment.NavigationType) {
    val screenName = when (type) {
        DorviTixFragment.NavigationType.DEPOSIT -> "cash_validation_deposit_modal"
        DorviTixFragment.NavigationType.WITHDRAWAL -> "cash_validation_withdrawal_modal"
    }
    mateLogger.sendEvent(
        MatePageViewEvent(
            viewGroup = "cash_validation",
            viewName = screenName
        )
    )

}
