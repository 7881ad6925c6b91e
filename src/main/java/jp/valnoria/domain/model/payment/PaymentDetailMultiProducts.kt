/*
 * Groups the totals, four status flags and separate per-product transfer record lists for one
 * payment; every total except totalSales may be null.
 */
package jp.valnoria.domain.model.payment

data class PaymentDetailMultiProducts(
    val totalTransferPrice: Long?,
    val totalSales: Long,
    val totalCommission: Long?,
    val totalAdjustment: Long?,
    val isPending: Boolean,
    val isWaiting: Boolean,
    val isPartiallySuspended: Boolean,
    val isStopped: Boolean,
    val payTransferInfoList: List<TransferRecord.RenreRen>,
    val payqrTransferInfoList: List<TransferRecord.RenreRenQr>,
    val gopTransferInfoList: List<TransferRecord.Gop>,
)
