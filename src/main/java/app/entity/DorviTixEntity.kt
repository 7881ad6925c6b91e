/*
 * Holds voucher counts and total amounts for the discount, delete and unchecked categories, plus a
 * nullable difference and retained adjustment.
 */
package app.entity

data class DorviTixEntity(
    val difference: Long?,
    val retainedAdjustment: Long?,
    val discountVoucherCount: Long,
    val discountVoucherTotalAmount: Long,
    val deleteVoucherCount: Long,
    val deleteVoucherTotalAmount: Long,
    val uncheckedVoucherCount: Long,
    val uncheckedVoucherTotalAmount: Long)
