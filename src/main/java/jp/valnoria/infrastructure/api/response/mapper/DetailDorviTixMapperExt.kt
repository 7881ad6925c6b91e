/*
 * Converts DorviTix register check responses into dorvitix models. Each element becomes a
 * DetailDorviTix. Its expected register cash detail is rebuilt field by field, with the deposit
 * and withdrawal lists converted through the two toModel functions above.
 */
package jp.valnoria.infrastructure.api.response.mapper

import dorvitix.DetailDorviTix
import dorvitix.ExpectedRegiCashDetail as ExpectedRegiCashDetail2
import jp.valnoria.infrastructure.api.response.regi.DetailRegiChecksWrapper
import jp.valnoria.infrastructure.api.response.regi.ExpectedRegiCashDetail

/**
 * The response and the model share a simple name, so the model is imported as
 * ExpectedRegiCashDetail2.
 */
fun ExpectedRegiCashDetail.Deposit.toModel(): ExpectedRegiCashDetail2.Deposit {
    return ExpectedRegiCashDetail2.Deposit(
        amount, comment, processedDateTime
    )
}

fun ExpectedRegiCashDetail.Withdrawal.toModel(): ExpectedRegiCashDetail2.Withdrawal {
    return ExpectedRegiCashDetail2.Withdrawal(
        amount, comment, processedDateTime
    )
}

/**
 * Keeps list order, and an empty list gives an empty list. Inside the nested maps, it refers to a
 * deposit or withdrawal, not the outer element.
 */
fun List<DetailRegiChecksWrapper.DetailDorviTix>.toDetailDorviTixModels(): List<DetailDorviTix> {
    return map {
        DetailDorviTix(
            actualRegiCash = it.actualRegiCash,
            comment = it.comment,
            difference = it.difference,
            expectedRegiCash = it.expectedRegiCash,
            expectedRegiCashDetail = ExpectedRegiCashDetail2(
                changeWithoutCashPayment = it.expectedRegiCashDetail.changeWithoutCashPayment,
                deposits = it.expectedRegiCashDetail.deposits.map { it.toModel() },
                startRegiCash = it.expectedRegiCashDetail.startRegiCash,
                taxIncludedCashSales = it.expectedRegiCashDetail.taxIncludedCashSales,
                todayRetainedAdjustment = it.expectedRegiCashDetail.todayRetainedAdjustment,
                totalDeposit = it.expectedRegiCashDetail.totalDeposit,
                totalWithdrawal = it.expectedRegiCashDetail.totalWithdrawal,
                withdrawals = it.expectedRegiCashDetail.withdrawals.map { it.toModel() }
            ),
            dorviTixDatetime = it.dorviTixDatetime,
            regiName = it.regiName,
            retainedAdjustment = it.retainedAdjustment
        )
    }
}
