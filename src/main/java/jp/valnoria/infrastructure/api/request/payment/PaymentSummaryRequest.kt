/*
 * A Moshi-generated adapter serializes this payment-summary request of a date and a store list.
 */
package jp.valnoria.infrastructure.api.request.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSummaryRequest(
    val date: String,
    val storeList: List<String>
)
