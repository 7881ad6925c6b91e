/*
 * Holds five Long totals, two of them nullable, and four required lists of TransferDailySales and
 * TransferInfo records for Moshi JSON mapping.
 */
package jp.valnoria.domain.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSummary(
    val totalTransferPrice: Long,
    val totalFutureTransferPrice: Long,
    val totalSales: Long?,
    val waitingTotalSales: Long?,
    val totalCommission: Long,
    val transferDailySalesList: List<TransferDailySalesRenreRen>,
    val gopTransferDailySalesList: List<TransferDailySalesGop>,
    val transferInfoList: List<TransferInfoRenreRen>,
    val gopTransferInfoList: List<TransferInfoGop>,
)
