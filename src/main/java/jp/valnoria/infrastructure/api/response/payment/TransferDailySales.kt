/*
 * Holds a dated transfer record read from JSON, in which only transferPrice may be null.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass

import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class TransferDailySales(
    val transferDate: LocalDate,
    val transferPrice: Long?,
    val productCode: String,
    val transferStatus: Int
)
