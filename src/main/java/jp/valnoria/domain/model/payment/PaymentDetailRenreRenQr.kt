package jp.valnoria.domain.model.payment

import java.time.LocalDate

data class PaymentDetailRenreRenQr(
    val transferDate: LocalDate,
    val termStartDate: LocalDate,
    val termEndDate: LocalDate,
    val akrCode: String,
    val transferPrice: Long,
    val totalSales: Long,
    val totalCommission: Long,
    val paymentInfoList: List<PaymentInfoRenreRenQr>,
    val transferStatus: TransferStatusRenreRen,
    val totalAdjustment: Long?,
) : PaymentSummary2 {
    /**
     * Same PaymentSummary2 mapping as PaymentDetailRenreRen; totalAdjustment may be null and has no
     * counterpart in that interface, so its readers never see it.
     */
    override val balance get() = transferPrice
    override val startDate get() = transferDate
    override val endDate get() = termEndDate
    override val dueDate get() = termStartDate
    override val principal get() = totalCommission
    override val interest get() = totalSales
    override val entries get() = paymentInfoList
}
