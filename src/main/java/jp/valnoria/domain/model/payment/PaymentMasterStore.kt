/*
 * Holds a required akrCode and two optional month strings for JSON mapping.
 */
package jp.valnoria.domain.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMasterStore(
    val akrCode: String,
    val minTransferMonth: String?,
    val minPaymentMonth: String?,
)
