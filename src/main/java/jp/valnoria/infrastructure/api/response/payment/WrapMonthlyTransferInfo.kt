/*
 * Wraps a value of any type under one JSON property, monthlyTransferInfo.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WrapMonthlyTransferInfo<T>(val monthlyTransferInfo: T)
