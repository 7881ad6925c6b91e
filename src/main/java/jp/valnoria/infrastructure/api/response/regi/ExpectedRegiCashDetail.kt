/*
 * Holds a cash register's expected cash breakdown: starting float, cash sales, change, an optional
 * same-day adjustment, and itemised deposits and withdrawals alongside their totals, which are
 * stored separately and not derived from or checked against the lists.
 */
package jp.valnoria.infrastructure.api.response.regi

import java.time.LocalDateTime

data class ExpectedRegiCashDetail(
    /**
     * 釣銭
     */
    val changeWithoutCashPayment: Long,
    /**
     * 入金
     */
    val deposits: List<Deposit>,
    /**
     * 釣銭準備金
     */
    val startRegiCash: Long,
    /**
     * 現金売上
     */
    val taxIncludedCashSales: Long,
    /**
     * レジ残調整額(当日分)
     */
    val todayRetainedAdjustment: Long?,
    /**
     * 合計入金
     */
    val totalDeposit: Long,
    /**
     * 合計出金
     */
    val totalWithdrawal: Long,
    /**
     * 出金
     */
    val withdrawals: List<Withdrawal>
) {
    /**
     * One cash-in entry; the time has no zone or offset.
     */
    data class Deposit(
        val amount: Long,
        val comment: String,
        val processedDateTime: LocalDateTime
    )

    /**
     * Same shape as Deposit but a separate type, so deposits and withdrawals cannot be mixed.
     */
    data class Withdrawal(
        val amount: Long,
        val comment: String,
        val processedDateTime: LocalDateTime
    )
}
