/*
 * Builds one list row per deposit or per withdrawal of an ExpectedRegiCashDetail. The Boolean
 * chooses which of the two lists is shown, so each build shows only one kind. Each row carries the
 * entry's amount, comment and processed date-time.
 */
package jp.valnoria.ui.regi

import com.airbnb.epoxy.Typed2EpoxyController
import app.ui.models.DepositAndWithdrawalItemModel
import dorvitix.ExpectedRegiCashDetail

/**
 * 入金・出金　モーダル表示コントローラークラス
 * */
class DepositAndWithdrawalListController : Typed2EpoxyController<ExpectedRegiCashDetail, Boolean>() {

    /**
     * With duplicate filtering on, Epoxy drops any model whose ID repeats within one build instead
     * of failing.
     */
    init {
        setFilterDuplicates(true)
    }

    override fun buildModels(
        items: ExpectedRegiCashDetail,
        isDeposit: Boolean
    ) {
        if (isDeposit) {
            // The ID puts the list index before processedDateTime, so two deposits with the same
            // time still differ: the first gets a "0-" prefix and the second a "1-" prefix.
            items.deposits.forEachIndexed { index, deposit ->
                add(
                    DepositAndWithdrawalItemModel()
                        .id("$index-${deposit.processedDateTime}")
                        .setAmount(deposit.amount)
                        .setComment(deposit.comment)
                        .dateTime(deposit.processedDateTime)
                )
            }
        } else {
            // Withdrawals use the same ID scheme as deposits. Only one branch runs per build, so
            // the two kinds never compete for IDs.
            items.withdrawals.forEachIndexed { index, withdrawal ->
                add(
                    DepositAndWithdrawalItemModel()
                        .id("$index-${withdrawal.processedDateTime}")
                        .setAmount(withdrawal.amount)
                        .setComment(withdrawal.comment)
                        .dateTime(withdrawal.processedDateTime)
                )
            }
        }
    }
}
