/*
 * Bundles transfer and commission totals with daily sales and transfer info lists, each split into
 * plain and gop versions.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass

/**
 * The generated adapter leaves totalSales and waitingTotalSales null when absent, while a missing
 * required field makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class TransferSummary(
    val totalTransferPrice: Long,
    val totalFutureTransferPrice: Long,
    val totalSales: Long? = null,
    val waitingTotalSales: Long? = null,
    val totalCommission: Long,
    val transferDailySalesList: List<TransferDailySales>,
    val gopTransferDailySalesList: List<TransferDailySales>,
    val transferInfoList: List<TransferInfoRenreRen>,
    val gopTransferInfoList: List<TransferInfoGop>
)
