/*
 * Maps transfer domain models to view resources and state for the transfer detail screen: title,
 * product and waiting-message string ids, status icon drawables and display modes. bindStatus
 * combines a product status and an optional total into a status icon and a price TextView. It
 * shows either a formatted amount or a status label in a disabled color. Spannable helpers build
 * the adjustment summary label and a list price text that ends with an inline info icon. The icon
 * mappers return 0 for no icon, and bindStatus hides the icon view in that case.
 */
package jp.valnoria.ui.transferdetail

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.android.ext.dpToPxRounded
import app.format.formatGrouped
import jp.valnoria.R
import jp.valnoria.domain.model.payment.PaymentChecks
import jp.valnoria.domain.model.payment.PaymentDetailRenreRen
import jp.valnoria.domain.model.payment.PaymentDetailRenreRenQr
import jp.valnoria.domain.model.payment.PaymentDetailGop
import jp.valnoria.domain.model.payment.PaymentSummary2
import jp.valnoria.domain.model.payment.TransferInfoRenreRen
import jp.valnoria.domain.model.payment.TransferInfoGop
import jp.valnoria.domain.model.payment.TransferParcel
import jp.valnoria.domain.model.payment.TransferProductCode
import jp.valnoria.domain.model.payment.TransferRecord
import jp.valnoria.domain.model.payment.TransferStatusRenreRen
import jp.valnoria.domain.model.payment.TransferStatusGop
import span.CenteredImageSpan
import app.transfer.detail.TransferDetailMultiProductDto
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import app.ui.util.showIf

/**
 * The when has no else branch, so it must cover every PaymentSummary2 subtype to compile.
 */
fun PaymentSummary2.getTransferTitleRes(): Int =
    when (this) {
        is PaymentDetailRenreRen -> R.string.activity_transfer_detail_renreren_title
        is PaymentDetailRenreRenQr -> R.string.activity_transfer_detail_renreren_qr_title
        is PaymentDetailGop -> R.string.activity_transfer_detail_gop_title
    }

fun PaymentSummary2.getProductTitleRes(): Int =
    when (this) {
        is PaymentDetailRenreRen -> R.string.transfer_product_apy_name
        is PaymentDetailRenreRenQr -> R.string.transfer_product_mpa_name
        is PaymentDetailGop -> R.string.transfer_product_gop_name
    }

/**
 * Unlike the logger, this maps UNDEFINED to its own string rather than throwing.
 */
fun TransferProductCode.getProductTitleResForCode(): Int =
    when (this) {
        TransferProductCode.APY -> R.string.transfer_product_apy_name
        TransferProductCode.MPA -> R.string.transfer_product_mpa_name
        TransferProductCode.GOP -> R.string.transfer_product_gop_name
        TransferProductCode.UNDEFINED -> R.string.transfer_product_undefined_name
    }

/**
 * Only a GOP summary in WAIT_FILE or WAIT_TRANSFER yields a message; null means no waiting message
 * applies.
 */
fun PaymentSummary2.getWaitingMessageRes(): Int? =
    when (this) {
        is PaymentDetailGop ->
            when (transferStatus) {
                TransferStatusGop.UNKNOWN,
                TransferStatusGop.COMPLETION,
                TransferStatusGop.PAYMENT,
                TransferStatusGop.CANCEL,
                -> null
                TransferStatusGop.WAIT_FILE,
                TransferStatusGop.WAIT_TRANSFER,
                -> R.string.transfer_gopwaiting
            }
        is PaymentDetailRenreRen, is PaymentDetailRenreRenQr -> null
    }

fun TransferDetailMultiProductDto.TransferStatus.getTransferStatusIcon(): Int =
    when (this) {
        TransferDetailMultiProductDto.TransferStatus.Stopped -> R.drawable.ic_transfer_pause
        TransferDetailMultiProductDto.TransferStatus.StoppedPartially -> R.drawable.ic_transfer_pause_partial
    }

/**
 * A result of 0 means no icon; the else branch covers every other RenreRen status.
 */
fun TransferRecord.RenreRen.getRenreRenStatusIcon(): Int =
    when (transferStatus) {
        TransferStatusRenreRen.PLANNED -> R.drawable.ic_transfer_mark
        TransferStatusRenreRen.NOT_CONFIRMED -> R.drawable.ic_transfer_trash
        TransferStatusRenreRen.STOPPED -> R.drawable.ic_transfer_pause
        else -> 0
    }

/**
 * GOP reuses the same three icons: WAIT_TRANSFER gets the mark, PAYMENT the trash and CANCEL the
 * pause.
 */
fun TransferRecord.Gop.getGopStatusIcon(): Int =
    when (transferStatus) {
        TransferStatusGop.WAIT_FILE,
        TransferStatusGop.UNKNOWN,
        TransferStatusGop.COMPLETION,
        -> 0
        TransferStatusGop.WAIT_TRANSFER -> R.drawable.ic_transfer_mark
        TransferStatusGop.PAYMENT -> R.drawable.ic_transfer_trash
        TransferStatusGop.CANCEL -> R.drawable.ic_transfer_pause
    }

fun TransferRecord.RenreRenQr.getRenreRenItemIcon(): Int =
    when (transferStatus) {
        TransferStatusRenreRen.PLANNED -> R.drawable.ic_transfer_mark
        TransferStatusRenreRen.NOT_CONFIRMED -> R.drawable.ic_transfer_trash
        TransferStatusRenreRen.STOPPED -> R.drawable.ic_transfer_pause
        else -> 0
    }

/**
 * Switches the weight while keeping the view's italic flag. With no typeface set, it falls back to
 * the default family in plain bold or normal.
 */
private fun applyPriceStyle(
    view: AppCompatTextView,
    bold: Boolean,
) {
    val current = view.typeface
    if (current == null) {
        view.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    } else if (bold) {
        view.setTypeface(current, if (current.isItalic) Typeface.BOLD_ITALIC else Typeface.BOLD)
    } else {
        // Creating from current with ITALIC or NORMAL gives a variant without bold, so a view that
        // was bold goes back to regular weight.
        view.setTypeface(Typeface.create(current, if (current.isItalic) Typeface.ITALIC else Typeface.NORMAL))
    }
}

fun TextView.setPriceText(price: Long) {
    text = context.getString(R.string.transfer_price_format, formatGrouped(price))
    // Only amounts below zero use the negative color; zero uses the normal one.
    val colorRes = if (price < 0L) R.color.color_schedule_negative else R.color.color_schedule
    setTextColor(getColor(context, colorRes))
}

/**
 * Expects one of the two statuses. RenreRen wins if both are given, and both null throws. A null
 * statusText means the amount is shown, "" means the price is blank and disabled, and any other
 * text replaces the amount.
 */
fun bindStatus(
    ivState: ImageView,
    tvPrice: AppCompatTextView,
    totalAmount: Long?,
    statusRenreRen: TransferStatusRenreRen?,
    statusGop: TransferStatusGop?,
    hasPriceAction: Boolean,
) {
    val context = ivState.context

    val iconResId: Int
    val statusText: String?
    when {
        statusRenreRen != null ->
            when (statusRenreRen) {
                TransferStatusRenreRen.PLANNED -> {
                    iconResId = R.drawable.transfer_icon_mark
                    statusText = null
                }
                TransferStatusRenreRen.NOT_CONFIRMED -> {
                    iconResId = R.drawable.transfer_icon_mark_antialias
                    // This is empty rather than null, so the price is blanked even when
                    // totalAmount is present.
                    statusText = ""
                }
                TransferStatusRenreRen.STOPPED -> {
                    iconResId = R.drawable.transfer_icon_pause
                    statusText = null
                }
                else -> {
                    iconResId = 0
                    statusText = null
                }
            }
        statusGop != null ->
            when (statusGop) {
                TransferStatusGop.WAIT_FILE -> {
                    iconResId = 0
                    // For example, GOP WAIT_FILE with totalAmount 1200 has no icon, and the price
                    // view shows the waiting text in the disabled color instead of ¥1,200.
                    statusText = context.getString(R.string.transfer_waiting)
                }
                TransferStatusGop.UNKNOWN -> {
                    iconResId = 0
                    statusText = context.getString(R.string.transfer_processing)
                }
                TransferStatusGop.WAIT_TRANSFER -> {
                    iconResId = R.drawable.transfer_icon_mark
                    statusText = context.getString(R.string.transfer_waiting)
                }
                TransferStatusGop.PAYMENT -> {
                    iconResId = R.drawable.transfer_icon_mark_antialias
                    statusText = ""
                }
                TransferStatusGop.COMPLETION -> {
                    iconResId = 0
                    statusText = null
                }
                TransferStatusGop.CANCEL -> {
                    iconResId = R.drawable.transfer_icon_pause
                    statusText = null
                }
            }
        else -> error("missing statusRenreRen/statusGop.")
    }

    // An icon id of 0 is passed to showIf as false, and the image is set only when it returns
    // non-null.
    ivState.showIf(iconResId != 0)?.setImageResource(iconResId)

    if (totalAmount != null && statusText == null) {
        tvPrice.setPriceText(totalAmount)
        // hasPriceAction makes a shown amount bold; the else branch always resets the weight to
        // non-bold.
        applyPriceStyle(tvPrice, hasPriceAction)
    } else {
        tvPrice.text = statusText ?: ""
        tvPrice.setTextColor(getColor(context, R.color.color_schedule_disable))
        applyPriceStyle(tvPrice, false)
    }
}

/**
 * UNKNOWN and PAYMENT give Empty, while COMPLETION and CANCEL give Number.
 */
fun TransferRecord.Gop.getGopDisplayMode(): TransferDetailState =
    when (transferStatus) {
        TransferStatusGop.WAIT_FILE,
        TransferStatusGop.WAIT_TRANSFER,
        -> TransferDetailState.WaitTransfer
        TransferStatusGop.UNKNOWN,
        TransferStatusGop.PAYMENT,
        -> TransferDetailState.Empty
        TransferStatusGop.COMPLETION,
        TransferStatusGop.CANCEL,
        -> TransferDetailState.Number
    }

/**
 * Appends one space and covers it with the image span, so the icon takes exactly one character.
 * EXCLUSIVE_EXCLUSIVE keeps text appended later out of the span.
 */
fun SpannableStringBuilder.appendIcon(
    context: Context,
    sizeDp: Float,
) {
    val start = length
    append(" ")
    setSpan(
        CenteredImageSpan(
            drawable = getDrawable(context, R.drawable.ic_transfer_info),
            width = context.dpToPxRounded(sizeDp),
            height = context.dpToPxRounded(sizeDp),
            alignment = CenteredImageSpan.Alignment.Center,
        ),
        start,
        length,
        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

/**
 * Returns null when the multi-product total adjustment or its preformatted text is missing. Screen
 * width in dp is the pixel width divided by density; for example, 1080 px at density 2.625 gives
 * about 411 dp. When PaymentChecks.isWithinLimit accepts the total for that width, the unit goes
 * on a second line of the label.
 */
fun TransferDetailMultiProductDto.buildSummaryItem(context: Context): Pair<String, CharSequence>? {
    val multiTotal = paymentDetailMultiProducts.totalAdjustment ?: return null
    val totalAdjustmentText = summaryTotalAdjustmentText ?: return null
    val displayMetrics = context.resources.displayMetrics
    val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
    val lineBreak = if (PaymentChecks.isWithinLimit(multiTotal, screenWidthDp)) "\n" else ""
    val label =
        context.getString(R.string.transfer_total_adjustment) +
                lineBreak +
                context.getString(R.string.transfer_total_adjustment_detailed_unit)
    return Pair(label, totalAdjustmentText)
}

/**
 * Returns null without an adjustment. For a NOT_CONFIRMED record the placeholder is removed.
 * Otherwise it becomes "¥" plus grouped digits, colored with amountColor only when the amount is
 * negative. The info icon is appended in every non-null case.
 */
fun TransferRecord.RenreRenQr.buildPriceText(
    context: Context,
    amountColor: Int,
): CharSequence? {
    val adjustment = totalAdjustment ?: return null
    val template = context.getString(R.string.transfer_list_adjustment_format)
    val builder = SpannableStringBuilder()
    builder.append(template)

    // The "{1}" placeholder in the template is replaced by the formatted amount.
    val range = "\\{1\\}".toRegex().find(template)?.range
    // A template without the placeholder is kept unchanged, and only the icon is added.
    if (range != null) {
        val replacement: CharSequence =
            if (transferStatus == TransferStatusRenreRen.NOT_CONFIRMED) {
                ""
            } else {
                val priceBuilder = SpannableStringBuilder()
                priceBuilder.append("¥")
                priceBuilder.append(formatGrouped(adjustment))
                if (adjustment < 0L) priceBuilder.setSpan(ForegroundColorSpan(amountColor), 0, priceBuilder.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpannedString(priceBuilder)
            }
        // range.last is inclusive, so the +1 makes the end exclusive and all three characters of
        // "{1}" are replaced.
        builder.replace(range.first, range.last + 1, replacement)
    }
    builder.appendIcon(context, 12f)
    return SpannedString(builder)
}

fun TransferParcel.toLogStatus(): String =
    when (this) {
        is TransferInfoRenreRen -> transferStatus.logStatus
        is TransferInfoGop -> transferStatus.logStatus
    }

/**
 * This never returns UNDEFINED, so passing its result to TransferDetailLogger cannot reach that
 * logger's error branch.
 */
fun PaymentSummary2.toTransferProductCode(): TransferProductCode =
    when (this) {
        is PaymentDetailRenreRen -> TransferProductCode.APY
        is PaymentDetailRenreRenQr -> TransferProductCode.MPA
        is PaymentDetailGop -> TransferProductCode.GOP
    }
