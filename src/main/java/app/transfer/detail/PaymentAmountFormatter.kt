/*
 * Turns the totals of a PaymentDetailMultiProducts into display text, with a yen sign and grouped
 * digits, and colors negative amounts with the caller's color through withDashIfNegative. Transfer
 * price and commission append "~" while the payment is pending or waiting, and show "¥-" when
 * their total is null. Adjustment returns null instead. toTransferStatus maps the suspension flags
 * to a TransferStatus.
 */
package app.transfer.detail

import app.android.ext.coloredText
import app.format.formatGrouped
import app.transfer.detail.TransferDetailMultiProductDto.TransferStatus
import jp.valnoria.domain.model.payment.PaymentDetailMultiProducts

fun PaymentDetailMultiProducts.formatTransferPriceText(
    negativeColor: Int,
): CharSequence {
    return totalTransferPrice?.let { totalTransferPrice ->
        val designator = if (isPending || isWaiting) "~" else ""
        withDashIfNegative(
            "¥${formatGrouped(totalTransferPrice)}$designator",
            totalTransferPrice.toLong(),
            negativeColor,
        )
    } ?: "¥-"
}

/**
 * Partial suspension is checked first, so it wins when isStopped is also true. Neither flag set
 * gives null.
 */
fun PaymentDetailMultiProducts.toTransferStatus(): TransferStatus? =
    if (isPartiallySuspended) {
        TransferStatus.StoppedPartially
    } else if (isStopped) {
        TransferStatus.Stopped
    } else {
        null
    }

fun PaymentDetailMultiProducts.formatSalesText(
    negativeColor: Int,
): CharSequence = withDashIfNegative(
    "¥${formatGrouped(totalSales)}",
    totalSales.toLong(),
    negativeColor,
)

fun PaymentDetailMultiProducts.formatCommissionText(
    negativeColor: Int,
): CharSequence =
    totalCommission?.let { totalCommission ->
        val designator = if (isPending || isWaiting) "~" else ""
        withDashIfNegative(
            "¥${formatGrouped(totalCommission)}$designator",
            totalCommission.toLong(),
            negativeColor,
        )
    } ?: "¥-"

/**
 * Unlike transfer price and commission, a null adjustment yields null rather than "¥-", and no "~"
 * is appended.
 */
fun PaymentDetailMultiProducts.formatAdjustmentText(
    negativeColor: Int,
): CharSequence? = totalAdjustment?.let {
    withDashIfNegative("¥${formatGrouped(it)}", it.toLong(), negativeColor)
}

// Colors the text when the amount is negative.
private fun withDashIfNegative(text: CharSequence, value: Long, color: Int): CharSequence =
    if (value < 0) text.coloredText(color) else text
