/*
 * Holds one transfer's dates, status, totals and per-payment breakdown; the JsonClass annotations
 * make Moshi use the adapter classes TransferDetailGopJsonAdapter and
 * TransferDetailGop_PaymentInfoJsonAdapter for the outer and nested types.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class TransferDetailGop(
    val transferDate: LocalDate,
    val termStartDate: LocalDate,
    val termEndDate: LocalDate,
    val akrCode: String,
    val transferPrice: Long,
    val totalSales: Long,
    val totalCommission: Long,
    val transferStatus: Int,
    val paymentInfoList: List<PaymentInfo>,
) {
    @JsonClass(generateAdapter = true)
    data class PaymentInfo(
        val paymentDate: LocalDate,
        val serviceCode: String,
        val serviceName: String,
        val serviceImageUrl: String?,
        val sales: Long,
        val paymentRoute: String,
    )
}
