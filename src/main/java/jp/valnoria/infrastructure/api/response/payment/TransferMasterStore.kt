/*
 * Holds a store's akrCode and nullable minimum transfer and payment months, read from JSON through
 * Moshi.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferMasterStore(
    val akrCode: String,
    val minTransferMonth: String?,
    val minPaymentMonth: String?
)
