package jp.valnoria.infrastructure.api.response.mapper.regi

import app.veltatix.CashFlowEntity
import app.entity.VeltaTixEntity
import dorvitix.ExpectedRegiCashDetail
import jp.valnoria.infrastructure.api.response.dailyreport.DailyRegiChecksWrapper
import jp.valnoria.infrastructure.api.response.regi.CashFlowsWrapper
import java.time.LocalDateTime

/**
 * One list item per daily register check of the page. Every item keeps the page's nextCursor, so
 * the last one shown tells where the next page starts. The id joins store code and business day.
 * [isAll] tells whether the page came from the all-stores request; the items are stored as such.
 */
fun DailyRegiChecksWrapper.toVeltaTixEntities(isAll: Boolean): List<VeltaTixEntity> {
    return dailyRegiChecks.map { check ->
        val detail = check.expectedRegiCashDetail
        VeltaTixEntity(
            id = "${check.akrCode}_${check.businessDate}",
            actualRegiCash = check.actualRegiCash,
            akrCode = check.akrCode,
            businessDate = check.businessDate,
            comments = check.comments,
            difference = check.difference,
            expectedRegiCash = check.expectedRegiCash,
            expectedRegiCashDetail = ExpectedRegiCashDetail(
                changeWithoutCashPayment = detail.changeWithoutCashPayment,
                deposits = detail.deposits.map { ExpectedRegiCashDetail.Deposit(it.amount, it.comment, it.processedDateTime) },
                startRegiCash = detail.startRegiCash,
                taxIncludedCashSales = detail.taxIncludedCashSales,
                todayRetainedAdjustment = detail.todayRetainedAdjustment,
                totalDeposit = detail.totalDeposit,
                totalWithdrawal = detail.totalWithdrawal,
                withdrawals = detail.withdrawals.map { ExpectedRegiCashDetail.Withdrawal(it.amount, it.comment, it.processedDateTime) },
            ),
            isMultiple = check.isMultiple,
            nextDayRetainedAdjustment = check.nextDayRetainedAdjustment,
            cursor = nextCursor,
            storeName = "",
            isSelectAllStore = isAll,
        )
    }
}

/** One entity per cash flow of the page, stored under [akrCode] with the page's nextCursor. */
fun CashFlowsWrapper.toCashFlowEntities(akrCode: String): List<CashFlowEntity> {
    val now = LocalDateTime.now()
    return cashFlows.map { cashFlow ->
        CashFlowEntity(
            id = "${akrCode}_${cashFlow.registeredDatetime}",
            businessDate = cashFlow.businessDate,
            comment = cashFlow.comment,
            processedTime = cashFlow.processedTime,
            amount = cashFlow.amount,
            cursor = nextCursor,
            akrCode = akrCode,
            registeredDatetime = cashFlow.registeredDatetime,
            created = now,
            updated = now,
        )
    }
}
