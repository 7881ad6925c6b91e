/*
 * Renders transfer records into a five-column table and sizes that table by measuring views off
 * screen. The bind extensions fill a reusable header or cell binding for one column index, and
 * they pick content by column and by TransferRecord subtype. The measure helpers bind the same
 * content into scratch bindings, skip backgrounds, and read back the measured sizes. Widths come
 * first: computeFirstColumnWidth yields column 0 and computeRowHeights yields columns 1 onward.
 * Joined in that order, they form the colWidths array that computeColumnWidths indexes by column
 * to produce the header height followed by one height per record.
 */
package jp.valnoria.ui.transferdetail

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.text.buildSpannedString
import app.databinding.CenterTextBinding5
import app.databinding.ItemRowBinding3
import app.android.ext.bindText
import app.android.ext.coloredText
import app.android.ext.measureAndLayout
import app.android.ext.spToPxRounded
import app.format.formatGrouped
import java.time.LocalDate
import jp.valnoria.R
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.payment.TransferRecord
import jp.valnoria.domain.model.payment.TransferStatusGop
import kotlin.math.max
import app.boxing.EllipsisUtil
import app.ui.util.ViewUtils

/** Binds and measures the header and cells of the transfer detail table. */
class TransferDetailTable(
    private val headerNames: List<CharSequence>,
    private val storeMap: Map<String, Store>,
    private val wrapWidth: Int,
    private val textColor: Int,
    private val zeroColor: Int,
    private val yenDigits: Int,
    private val bgDrawable: (isHeader: Boolean, iCol: Int) -> Drawable,
    private val onAdjustmentRemarkClick: (View) -> Unit,
    private val onGopWaitingTransferClick: (View) -> Unit,
) {
    /**
     * Column indexes 0 to 4 map to store, status, sales, commission and period, and any other
     * index throws. Passing false for z leaves the background untouched, which is what every
     * measuring helper does.
     */
    fun ItemRowBinding3.bindCell(item: TransferRecord, col: Int, z: Boolean = true) {
        // Only the Gop waiting-transfer status cell installs a title click listener. A reused
        // binding must drop it here, or cells bound later would stay clickable.
        title.setOnClickListener(null)
        when (col) {
            0 -> bindStoreName(this, item)
            1 -> bindStatusCell(this, item)
            2 -> bindAmountOnly(this, item)
            3 -> bindPaymentAmount(this, item)
            4 -> bindPeriod(this, item)
            else -> error("invalid iCol $col")
        }
        if (z) {
            root.background = bgDrawable(false, col)
        }
    }

    fun CenterTextBinding5.bindHeader(i: Int, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT, z: Boolean = true) {
        // Existing layout params are reused when present, and both dimensions are overwritten on
        // every call. This way a size left by an earlier measurement never carries over, and the
        // defaults wrap content.
        root.layoutParams = (root.layoutParams ?: ViewGroup.LayoutParams(width, height)).apply {
            this.width = width
            this.height = height
        }
        textView.text = headerNames[i]
        if (z) {
            root.background = bgDrawable(true, i)
        }
    }

    private fun bindStoreName(h: ItemRowBinding3, item: TransferRecord) {
        h.bindIcon(0)
        h.bindRemarks(null)
        // A record whose akrCode has no entry in storeMap shows a dash. The name is shortened to
        // wrapWidth before it is bound.
        val storeText = storeMap[item.akrCode]?.storeName ?: "-"
        h.title.bindText(EllipsisUtil.ellipsize(storeText, wrapWidth), textColor, false, 12.87f, Gravity.START)
    }

    private fun bindAmountOnly(h: ItemRowBinding3, item: TransferRecord) {
        h.bindIcon(0)
        h.bindRemarks(null)
        h.bindYenAmount(item.sales, false)
    }

    private fun bindPaymentAmount(h: ItemRowBinding3, item: TransferRecord) {
        h.bindIcon(0)
        h.bindRemarks(null)
        val commission = item.commission
        // With no commission, RenreRen records show empty text. Gop records show the no-payment text
        // unless their status is PAYMENT.
        if (commission == null) {
            h.title.bindText(
                when (item) {
                    is TransferRecord.RenreRen, is TransferRecord.RenreRenQr -> null
                    is TransferRecord.Gop -> when {
                        item.transferStatus != TransferStatusGop.PAYMENT ->
                            h.root.context.getString(R.string.transfer_records_no_payment)
                        else -> null
                    }
                },
                zeroColor,
                false,
                12.87f,
                Gravity.END
            )
        } else {
            h.bindYenAmount(commission, false)
        }
    }

    private fun bindPeriod(h: ItemRowBinding3, item: TransferRecord) {
        h.bindIcon(0)
        h.bindRemarks(null)
        // Both ends go through format12 and are joined by a tilde, all in one centered title.
        h.title.bindText(
            "${item.termStartDate.format12()}~${item.termEndDate.format12()}",
            textColor,
            false,
            17.17f,
            Gravity.CENTER_HORIZONTAL
        )
    }

    /**
     * Month and day are zero-padded to at least two digits each, with no year.
     */
    private fun LocalDate.format12(): String =
        String.format("%02d/%02d", monthValue, dayOfMonth)

    /**
     * Unlike the other columns, the icon, amount and remark here all depend on the record subtype.
     * Only RenreRenQr records get a remark line, so only they get the remark click listener.
     */
    private fun bindStatusCell(h: ItemRowBinding3, item: TransferRecord) {
        val context = h.root.context
        when (item) {
            is TransferRecord.RenreRen -> {
                h.bindIcon(item.getRenreRenStatusIcon())
                h.bindYenAmount(item.transferPrice, true)
                h.bindRemarks(null)
            }
            is TransferRecord.RenreRenQr -> {
                h.bindIcon(item.getRenreRenItemIcon())
                h.bindYenAmount(item.transferPrice, true)
                h.bindRemarks(
                    item.buildPriceText(context, yenDigits)
                )
            }
            is TransferRecord.Gop -> {
                h.bindIcon(item.getGopStatusIcon())
                when (item.getGopDisplayMode()) {
                    // Empty hides the title and binds no amount, so the cell shows only its status
                    // icon.
                    TransferDetailState.Empty -> ViewUtils.gone(h.title)
                    TransferDetailState.Number -> h.bindYenAmount(item.transferPrice, true)
                    TransferDetailState.WaitTransfer -> {
                        // This is the listener that bindCell clears on the next bind of the same
                        // binding.
                        h.title.setOnClickListener { onGopWaitingTransferClick(it) }
                        h.title.bindText(
                            buildSpannedString {
                                append(context.getString(R.string.transfer_records_no_payment))
                                // The icon is appended after the text, so it trails the label
                                // inside the same spanned title.
                                appendIcon(context, 16f)
                            },
                            zeroColor,
                            false,
                            12.87f,
                            Gravity.END
                        )
                    }
                }
                h.bindRemarks(null)
            }
        }
    }

    /**
     * A null amount binds null text. Otherwise the value is digit-grouped, given a currency prefix
     * and passed through colorIfNegative.
     */
    private fun ItemRowBinding3.bindYenAmount(l: Long?, isZeroShown: Boolean) {
        title.bindText(
            l?.let { colorIfNegative("\u00A5" + formatGrouped(it), it, yenDigits) },
            textColor,
            isZeroShown,
            17.17f,
            Gravity.END
        )
    }

    private fun ItemRowBinding3.bindRemarks(s: CharSequence?) {
        subtitle.bindText(s, textColor, false, 10.73f, Gravity.START)
        // Clearing the listener when there is no remark keeps a reused subtitle from still firing
        // onAdjustmentRemarkClick.
        if (s == null) {
            subtitle.setOnClickListener(null)
        } else {
            subtitle.setOnClickListener { onAdjustmentRemarkClick(it) }
            // The line height is set only when a remark is shown, converted from 14 sp to rounded
            // pixels.
            subtitle.setLineHeight(root.context.spToPxRounded(14f))
        }
    }

    private fun ItemRowBinding3.bindIcon(@DrawableRes res: Int) {
        // Resource 0 stands for no icon. Visibility follows res != 0, and the image is set only on
        // the view that showIf returns.
        ViewUtils.showIf(icon, res != 0)?.setImageResource(res)
    }

    private fun colorIfNegative(text: CharSequence, value: Long, color: Int): CharSequence =
        if (value < 0L) text.coloredText(color) else text

    private fun ItemRowBinding3.measureCellHeight(item: TransferRecord, iCol: Int, maxWidth: Int): Int {
        // The cell is bound without a background, and its title is stretched to the exact column
        // width. Long text therefore wraps, and the measured height counts the wrapped lines.
        bindCell(item, iCol, false)
        title.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        root.measureAndLayout(
            View.MeasureSpec.makeMeasureSpec(
                maxWidth,
                View.MeasureSpec.EXACTLY
            )
        )
        return root.measuredHeight
    }

    private fun ItemRowBinding3.measureCellWidth(item: TransferRecord, iCol: Int): Int {
        // With the title wrapping its content and the default spec of measureAndLayout, this
        // reports the cell's natural width before any cap.
        bindCell(item, iCol, false)
        title.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        root.measureAndLayout()
        return root.measuredWidth
    }

    private fun CenterTextBinding5.measureHeaderHeight(iCol: Int, maxWidth: Int): Int {
        // The header is laid out at the exact column width, so a long header name can wrap and
        // raise the header row height.
        bindHeader(iCol, width = maxWidth, z = false)
        root.measureAndLayout(
            View.MeasureSpec.makeMeasureSpec(
                maxWidth,
                View.MeasureSpec.EXACTLY
            )
        )
        return root.measuredHeight
    }

    private fun CenterTextBinding5.measureHeaderWidth(iCol: Int): Int {
        bindHeader(iCol, z = false)
        root.measureAndLayout()
        return root.measuredWidth
    }

    /** Widths of the columns after the first one, each capped at [maxCellWidth]. */
    fun computeRowHeights(
        tmpVbHeader: CenterTextBinding5,
        tmpVbCell: ItemRowBinding3,
        list: List<TransferRecord>,
        maxCellWidth: Int,
    ): IntArray = IntArray(headerNames.size - 1) { i ->
        val iCol = i + 1
        // With five header names this yields four entries for columns 1 to 4. Each is the larger
        // of the header width and the widest cell, then capped; an empty list leaves just the
        // header width. An empty headerNames gives a negative size, and IntArray throws.
        max(
            tmpVbHeader.measureHeaderWidth(iCol),
            list.maxOfOrNull { item -> tmpVbCell.measureCellWidth(item, iCol) } ?: 0)
            .coerceAtMost(maxCellWidth)
    }

    /** Heights of the header row followed by one row per item, measured with the given column widths. */
    fun computeColumnWidths(
        tmpVbHeader: CenterTextBinding5,
        tmpVbCell: ItemRowBinding3,
        list: List<TransferRecord>,
        colWidths: IntArray,
    ): IntArray = IntArray(list.size + 1) { i ->
        val item = list.getOrNull(i - 1)
        // At index 0, getOrNull(-1) returns null, so the first entry is the header row. For
        // example, two records give three heights: the header, then one per record.
        if (item == null) {
            // Each row takes the tallest of its cells. The max call throws if colWidths is empty.
            colWidths.mapIndexed { iCol, maxWidth -> tmpVbHeader.measureHeaderHeight(iCol, maxWidth) }
                .max()
        } else {
            colWidths.mapIndexed { iCol, maxWidth ->
                tmpVbCell.measureCellHeight(
                    item,
                    iCol,
                    maxWidth
                )
            }.max()
        }
    }

    /**
     * Returns a one-element array so it can be placed ahead of the computeRowHeights result. The
     * width is the larger of the header and the widest store cell, clamped into the min and max
     * bounds. coerceIn throws if minCellWidth exceeds maxCellWidth.
     */
    fun computeFirstColumnWidth(
        tmpVbHeader: CenterTextBinding5,
        tmpVbCell: ItemRowBinding3,
        list: List<TransferRecord>,
        minCellWidth: Int,
        maxCellWidth: Int,
    ): IntArray = intArrayOf(
        max(tmpVbHeader.measureHeaderWidth(0), list.maxOfOrNull { tmpVbCell.measureCellWidth(it, 0) }
            ?: 0).coerceIn(minCellWidth, maxCellWidth)
    )
}
