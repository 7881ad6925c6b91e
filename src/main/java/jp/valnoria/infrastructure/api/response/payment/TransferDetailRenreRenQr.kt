/*
 * Holds a transfer summary together with its payment entries and uses Moshi-generated adapters.
 * totalAdjustment and serviceImageUrl are nullable, so they may be null or absent; every other
 * property must be present and non-null.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class TransferDetailRenreRenQr(
    val transferDate: LocalDate,
    val termStartDate: LocalDate,
    val termEndDate: LocalDate,
    val akrCode: String,
    val transferPrice: Long,
    val totalSales: Long,
    val totalCommission: Long,
    val totalAdjustment: Long?,
    val transferStatus: Long,
    val paymentInfoList: List<PaymentInfo>
) {
  /**
   * Each element of paymentInfoList is decoded by a separate adapter generated for this nested
   * class.
   */
  @JsonClass(generateAdapter = true)
  data class PaymentInfo(
      val paymentDate: LocalDate,
      val serviceCode: String,
      val serviceName: String,
      val serviceImageUrl: String?,
      val sales: Long
  )
}
