/*
 * Describes a transfer covering termStartDate to termEndDate, with totals, a status and a list of
 * per-service payment entries that each carry their own date and sales.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass

import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class TransferDetailRenreRen(
    val transferDate: LocalDate,
    val termStartDate: LocalDate,
    val termEndDate: LocalDate,
    val akrCode: String,
    val transferPrice: Long,
    val totalSales: Long,
    val totalCommission: Long,
    val transferStatus: Long,
    val paymentInfoList: List<PaymentInfo>
) {
    /**
     * Only serviceImageUrl may be null; every other entry field is required.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentInfo(
        val paymentDate: LocalDate,
        val serviceCode: String,
        val serviceName: String,
        val serviceImageUrl: String?,
        val isApplePayUse: Boolean,
        val isNfcUse: Boolean,
        val sales: Long
    )
}
