/*
 * Holds one GOP transfer's dates, amounts, per-payment entries and status, and exposes them
 * through PaymentSummary2, so summary code can read it without knowing the GOP type.
 */
package jp.valnoria.domain.model.payment

import java.time.LocalDate

data class PaymentDetailGop(
    val transferDate: LocalDate,
    val termStartDate: LocalDate,
    val termEndDate: LocalDate,
    val akrCode: String,
    val transferPrice: Long,
    val totalSales: Long,
    val totalCommission: Long,
    val paymentInfoList: List<PaymentInfoGop>,
    val transferStatus: TransferStatusGop,
) : PaymentSummary2 {
    /**
     * PaymentSummary2 mapping matches PaymentDetailRenreRen: principal is the commission, interest
     * the sales total, dueDate the term start.
     */
    override val balance get() = transferPrice
    /**
     * startDate is the transfer date rather than termStartDate, which is exposed as dueDate
     * instead.
     */
    override val startDate get() = transferDate
    override val endDate get() = termEndDate
    override val dueDate get() = termStartDate
    override val principal get() = totalCommission
    override val interest get() = totalSales
    override val entries get() = paymentInfoList
}
