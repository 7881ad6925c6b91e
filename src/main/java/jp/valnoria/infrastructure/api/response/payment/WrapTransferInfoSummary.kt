/*
 * Holds a typed value under the single JSON property transferInfoSummary.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WrapTransferInfoSummary<T>(val transferInfoSummary: T)
