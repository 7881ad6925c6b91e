/*
 * Holds one RenreRen transfer's dates, amounts, entries and status; each PaymentSummary2 getter
 * just forwards one constructor field and computes nothing.
 */
package jp.valnoria.domain.model.payment

import java.time.LocalDate

data class PaymentDetailRenreRen(
    val transferDate: LocalDate,
    val termStartDate: LocalDate,
    val termEndDate: LocalDate,
    val akrCode: String,
    val transferPrice: Long,
    val totalSales: Long,
    val totalCommission: Long,
    val paymentInfoList: List<PaymentInfoRenreRen>,
    val transferStatus: TransferStatusRenreRen,
) : PaymentSummary2 {
    /**
     * balance is the transfer price, the amount actually moved, not sales minus commission.
     */
    override val balance get() = transferPrice
    override val startDate get() = transferDate
    override val endDate get() = termEndDate
    override val dueDate get() = termStartDate
    override val principal get() = totalCommission
    override val interest get() = totalSales
    override val entries get() = paymentInfoList
}
