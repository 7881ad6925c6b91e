/*
 * Holds one register cash check for a store and business date, with expected and actual cash,
 * their difference and the day's sales and adjustment figures. The deposit and withdrawal lists
 * are attached after the object is built.
 */
package app.veltatix

import java.time.LocalDate
import java.time.LocalDateTime

@Suppress("unused")
data class VeltaTixEntity(
    /**
     * 釣銭チェックID
     */
    val veltaTixId: String,

    /**
     * 実際のレジ現金
     */
    val actualRegiCash: Long,

    val akrCode: String,

    /**
     * 営業日
     */
    val businessDate: LocalDate,

    /**
     * コメント
     */
    var comments: List<*>?,

    /**
     * 差異
     */
    val difference: Long,

    /**
     * 想定レジ現金
     */
    val expectedRegiCash: Long,

    val isMultiple: Boolean,

    /**
     * 翌日に持ち越す釣銭調整
     */
    val nextDayRetainedAdjustment: Long,

    val cursor: String,
    val created: LocalDateTime,
    val updated: LocalDateTime,

    val changeWithoutCashPayment: Long,
    val startRegiCash: Long,
    val taxIncludedCashSales: Long,
    val todayRetainedAdjustment: Long?,
    val totalDeposit: Long,
    val totalWithdrawal: Long,

    val isSelectAllStore: Boolean,

    val storeName: String = ""
) {
    /**
     * These lists are declared in the class body, so equals, hashCode, toString and copy ignore
     * them. A copy starts with both lists empty, and they must be set again.
     */
    var deposits: List<DepositEntity> = emptyList()
    var withdrawals: List<WithdrawalEntity> = emptyList()

    /**
     * Deposit and withdrawal rows have the same shape; only the name of the id field differs.
     */
    data class DepositEntity(
        var depositId: String,
        val parentVeltaTixId: String,
        val amount: Long,
        val comment: String,
        val processedDateTime: LocalDateTime,
    )

    data class WithdrawalEntity(
        var withdrawalId: String,
        val parentVeltaTixId: String,
        val amount: Long,
        val comment: String,
        val processedDateTime: LocalDateTime,
    )
}
