/*
 * Moshi reads and writes this record through a generated adapter; the first two values may be
 * null, and the six voucher counts and totals are required.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorviTix(
    val difference: Long?,
    val retainedAdjustment: Long?,
    val discountVoucherCount: Long,
    val discountVoucherTotalAmount: Long,
    val deleteVoucherCount: Long,
    val deleteVoucherTotalAmount: Long,
    val uncheckedVoucherCount: Long,
    val uncheckedVoucherTotalAmount: Long
)
