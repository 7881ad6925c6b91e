/*
 * Builds the Epoxy model list for a transfer detail screen from a Result2 state. Empty and Loading
 * show a progress row, Failure shows an error row wired to the reload callback, and Success shows
 * a summary block followed by one list row per entry. On Success the data must be a Pair of
 * PaymentSummary2 and Store. addSummary adds a header, the summary rows (built through
 * addSummaryItem), a date range and an optional waiting note; addInfoList picks column and row
 * layouts by detail type. Every help icon goes through openTooltip, which logs the tap before
 * showing the tooltip.
 */
package jp.valnoria.ui.transferdetail

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import coil.load
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import app.boxing.dayOfWeekSymbol
import app.boxing.formatShortMonthDay
import app.boxing.formatSlashedDate
import app.android.ext.dpToPxRounded
import app.android.ext.setPaddingIfChanged
import jp.valnoria.R
import app.databinding.ReportRowImageBinding as ViewHolderEpoxyTransferDetailListHeaderBinding
import app.databinding.PaymentDetailBinding2 as ViewHolderEpoxyTransferDetailListRowBinding
import app.databinding.PaymentDetailBinding3 as ViewHolderEpoxyTransferDetailListRowGopBinding
import app.databinding.ViewHolderEpoxyTransferDetailSummaryAnnotationBinding
import app.databinding.ItemGridBinding as ViewHolderEpoxyTransferDetailSummaryItemBinding
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.payment.PaymentDetailRenreRen
import jp.valnoria.domain.model.payment.PaymentDetailRenreRenQr
import jp.valnoria.domain.model.payment.PaymentDetailGop
import jp.valnoria.domain.model.payment.PaymentInfoRenreRen
import jp.valnoria.domain.model.payment.PaymentInfoRenreRenQr
import jp.valnoria.domain.model.payment.PaymentSummary2
import jp.valnoria.domain.model.payment.TransferProductCode
import jp.valnoria.domain.model.payment.TransferStatusRenreRen
import jp.valnoria.domain.model.payment.TransferStatusGop
import jp.valnoria.domain.model.payment.PaymentChecks
import jp.valnoria.logging.MateLogger
import jp.valnoria.ui.transferdetail.TransferDetailLogger.TapAction
import app.ui.models.ErrorBindingModel
import app.ui.models.InitialProgressBindingModel
import app.ui.models.TransferDetailHeaderBindingModel
import app.ui.models.TransferDetailListHeaderBindingModel
import app.ui.models.TransferDetailListHeaderColsGopBindingModel
import app.ui.models.TransferDetailListHeaderColsModel
import app.ui.models.TransferDetailListRowBindingModel
import app.ui.models.TransferDetailListRowModel
import app.ui.models.TransferDetailSummaryAnnotationModel
import app.ui.models.TransferDetailSummaryDateRangeBindingModel
import app.ui.models.TransferDetailSummaryItemBindingModel
import app.collections.Result2
import app.ui.util.expandTouchArea
import app.ui.util.getColorCompat
import app.ui.util.visibleOrInvisible
import app.ui.util.showAndReturn
import app.ui.util.showIf
import app.ui.showTooltipRes

/**
 * [振込] 詳細画面
 *
 * 詳細の振込金額情報
 */
class TransferDetailController(
    private val context: Context,
    private val mateLogger: MateLogger,
    private val onClickReload: () -> Unit,
) : TypedEpoxyController<Result2<*>>() {

    /**
     * Epoxy's AutoModel processing assigns this before buildModels runs; it is used only for the
     * Failure state.
     */
    @AutoModel
    lateinit var error: ErrorBindingModel

    /**
     * One progress model serves both the Empty and the Loading state.
     */
    @AutoModel
    lateinit var progress: InitialProgressBindingModel

    /**
     * The state is typed Result2<*>, so the type of the Success payload is not checked at compile
     * time.
     */
    override fun buildModels(state: Result2<*>) {
        // The trailing let makes this when an expression, so the compiler requires every Result2
        // case to be handled.
        when (state) {
            is Result2.Empty, is Result2.Loading -> progress.addTo(this)
            is Result2.Failure -> {
                // The title and listener are set again on every build; a tap only forwards to
                // onClickReload.
                this.error.setTitle(context.getString(R.string.f00_error_title))
                this.error.setListener { onClickReload() }
                error.addTo(this)
            }
            is Result2.Success -> {
                // This is an unchecked cast: a payload that is not a Pair fails here with
                // ClassCastException, while wrong element types fail only when detail or store is
                // first used.
                val (detail, store) = @Suppress("UNCHECKED_CAST") (state.data as Pair<PaymentSummary2, Store>)

                // Models appear in the order they are added, so the summary always sits above the
                // entry list.
                addSummary(store, detail)
                addInfoList(detail)
            }
        }.let { }
    }

    /**
     * Adds a list header with a help icon, then a column header and one row per entry, choosing
     * the layouts by detail type.
     */
    private fun addInfoList(detail: PaymentSummary2) {
        // The bind listener runs on each bind, so the click listener is set again each time; a
        // binding of another type is skipped without error.
        add(
            TransferDetailListHeaderBindingModel()
                .key("detailHeader")
                .setOnBindListener { _, holder, _ ->
                    (holder.dataBinding as? ViewHolderEpoxyTransferDetailListHeaderBinding)?.let { binding ->
                        val touchArea = binding.root.context.dpToPxRounded(12f)
                        // Each side of the small help icon gets 12dp of extra tap area.
                        binding.helpIcon.expandTouchArea(touchArea, touchArea, touchArea, touchArea)
                        binding.helpIcon.setOnClickListener { view ->
                            openTooltip(
                                view,
                                detail.toTransferProductCode(),
                                TapAction.OPEN_TRANSFER_LIST_HELP,
                                detail.getTransferTitleRes(),
                            )
                        }
                    }
                },
        )

        // As in buildModels, the trailing let forces this when to cover every detail type.
        when (detail) {
            is PaymentDetailRenreRen, is PaymentDetailRenreRenQr -> {
                // Both RenreRen variants share this column header and row layout.
                add(
                    TransferDetailListHeaderColsModel()
                        .id("transferDetailDetailHeaderCols"),
                )

                // Row ids are built from the list index, such as detailTransferItem0 and
                // detailTransferItem1, so an id follows the entry's position rather than the entry
                // itself.
                detail.entries.forEachIndexed { index, info ->
                    add(
                        TransferDetailListRowBindingModel()
                            .setLabelId("detailTransferItem$index")
                            .setVarPaymentInfo(info)
                            .setBoundListener { _, holder, _ ->
                                (holder.dataBinding as ViewHolderEpoxyTransferDetailListRowBinding).apply {
                                    // The begin date goes into titleText, and durationDays is
                                    // passed to setPriceText on amountText.
                                    titleText.text = info.beginDate.formatShortMonthDay()
                                    amountText.setPriceText(info.durationDays)
                                    // The first, second and fourth images read their URLs only
                                    // from a PaymentInfoRenreRen, and the third only from a
                                    // PaymentInfoRenreRenQr; for the other type each of these
                                    // calls gets null.
                                    firstImage.loadImage((info as? PaymentInfoRenreRen)?.applePayImageUrl)
                                    secondImage.loadImage((info as? PaymentInfoRenreRen)?.serviceImageUrl)
                                    thirdImage.loadImage((info as? PaymentInfoRenreRenQr)?.serviceImageUrl)
                                    fourthImage.loadImage((info as? PaymentInfoRenreRen)?.nfcImageUrl)
                                }
                            },
                    )
                }
            }
            is PaymentDetailGop -> {
                // Gop details get their own column header, which differs from the one used for the
                // RenreRen variants.
                add(
                    TransferDetailListHeaderColsGopBindingModel()
                        .id("transferDetailDetailHeaderColsGop"),
                )

                // This uses the same index-based id pattern as the RenreRen rows; the two kinds of
                // row are never added in the same build.
                detail.entries.forEachIndexed { index, info ->
                    add(
                        TransferDetailListRowModel()
                            .id("detailTransferItem$index")
                            .setPaymentModel(info)
                            .onBind { _, holder, _ ->
                                (holder.dataBinding as ViewHolderEpoxyTransferDetailListRowGopBinding).apply {
                                    // In Gop rows the date goes into amountText, the durationDays
                                    // price into dateText and paymentRoute into balanceText.
                                    amountText.text = info.beginDate.formatShortMonthDay()
                                    dateText.setPriceText(info.durationDays)
                                    balanceText.text = info.paymentRoute
                                    // A blank or null URL makes the icon invisible (its space is
                                    // kept) and skips the load; otherwise Coil loads the image.
                                    icon
                                        .visibleOrInvisible(!info.serviceImageUrl.isNullOrBlank())
                                        ?.load(info.serviceImageUrl) {
                                            // The gray placeholder shows until the image arrives,
                                            // and the image then fades in over 166 ms.
                                            placeholder(R.drawable.bg_corner_gray_10dp)
                                            crossfade(166)
                                        }
                                }
                            },
                    )
                }
            }
        }.let { }
    }

    /**
     * Adds the header, the summary rows, an adjustment row for RenreRenQr details, the date range
     * and an optional waiting note.
     */
    private fun addSummary(store: Store, detail: PaymentSummary2) {
        // The start date is the short month-day text with the day-of-week symbol appended right
        // after it.
        val startDate = detail.startDate.let { "${it.formatShortMonthDay()}${it.dayOfWeekSymbol()}" }

        // The header shows the store name, the formatted start date and the product title resolved
        // from the detail.
        add(
            TransferDetailHeaderBindingModel()
                .setId("header")
                .setVarStoreName(store.storeName)
                .setVarTransferDate(startDate)
                .setVarProductName(context.getString(detail.getProductTitleRes())),
        )

        // These three rows are always added in this order. Transfer shows balance and is not
        // indented; TotalSales shows interest and TotalCommission shows principal, both indented.
        addSummaryItem(
            SummaryRow.Transfer,
            context.getString(R.string.d01_transfer_total_amountlabel),
            detail.balance,
            false,
            detail,
        )
        // The true argument adds 16dp of extra start padding, on top of the base 24dp.
        addSummaryItem(
            SummaryRow.TotalSales,
            context.getString(R.string.d01_transfer_total_saleslabel),
            detail.interest,
            true,
            detail,
        )
        addSummaryItem(
            SummaryRow.TotalCommission,
            context.getString(R.string.d01_transfer_total_commissionlabel),
            detail.principal,
            true,
            detail,
        )

        // 調整額を表示する(RenreRenQrのみ)
        (detail as? PaymentDetailRenreRenQr)?.totalAdjustment?.let { adj ->
            val displayMetrics = context.resources.displayMetrics
            // The screen width in dp: for example, 1080 px at density 3.0 gives 360.
            val boundaryWidth = displayMetrics.widthPixels / displayMetrics.density
            // A line break goes between the label and its annotation only when
            // PaymentChecks.isWithinLimit returns true for this amount and width.
            val lineBreak = if (PaymentChecks.isWithinLimit(adj, boundaryWidth)) "\n" else ""
            // This row is added only for RenreRenQr details whose totalAdjustment is non-null, so
            // other detail types show three rows.
            addSummaryItem(
                SummaryRow.TotalAdjustment,
                context.getString(R.string.d01_transfer_total_adjustmentlabel) + "$lineBreak${context.getString(R.string.d01_transfer_total_adjustment_annotation)}",
                adj,
                true,
                detail,
            )
        }

        // The label is formatted from dueDate and endDate in slashed date form.
        add(
            TransferDetailSummaryDateRangeBindingModel()
                .withId("dateRange")
                .setLabel(
                    context.getString(
                        R.string.h01_purchase_done_format,
                        detail.dueDate.formatSlashedDate(),
                        detail.endDate.formatSlashedDate(),
                    ),
                ),
        )

        // The note is added only when getWaitingMessageRes returns a resource; the string is
        // resolved at bind time from the label view's context.
        detail.getWaitingMessageRes()
            ?.let { messageRes ->
                add(
                    TransferDetailSummaryAnnotationModel()
                        .identifier("transferDetailSummaryAnnotation")
                        .onBind { _, holder, _ ->
                            ((holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding as? ViewHolderEpoxyTransferDetailSummaryAnnotationBinding)
                                ?.labelText
                                ?.let { labelText ->
                                    labelText.text = labelText.context.getString(messageRes)
                                }
                        },
                )
            }
    }

    /**
     * Adds one summary row. The row's status text, its icons and the help targets are all worked
     * out from the detail inside the bind listener, on each bind.
     */
    private fun addSummaryItem(
        row: SummaryRow,
        title: String,
        price: Long,
        indent: Boolean,
        detail: PaymentSummary2,
    ) {
        // The id comes from row.label, so each SummaryRow can be added at most once per build.
        add(
            TransferDetailSummaryItemBindingModel()
                .withId(row.label)
                .withHeightPx(detail)
                .withColor(row)
                .withBindListener { _, holder, _ ->
                    ((holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding as ViewHolderEpoxyTransferDetailSummaryItemBinding).apply {
                        // This local context, taken from the row's view, shadows the controller's
                        // context for the rest of the listener.
                        val context = root.context
                        // The padding is 24dp, plus 16dp when indented; at density 2.0 that gives
                        // 48 px, or 80 px for an indented row.
                        val padding =
                            context.dpToPxRounded(24f) + if (indent) context.dpToPxRounded(16f) else 0
                        this.root.setPaddingIfChanged(padding)

                        // valid for margin-start
                        val lp = divider.layoutParams as LinearLayout.LayoutParams
                        // The divider's start margin matches the row padding so that it lines up
                        // with the text. The cast requires LinearLayout params, and assigning the
                        // params back applies the change.
                        lp.marginStart = padding
                        divider.layoutParams = lp

                        // タップ領域
                        val padding5 = context.dpToPxRounded(12f)

                        textOne.text = title
                        // The adjustment row uses smaller text because its label also carries the
                        // annotation.
                        textOne.textSize = if (row == SummaryRow.TotalAdjustment) 12.87f else 14f

                        // For each of the three detail types, exactly one of statusRenreRen and
                        // statusGop is taken from the detail, and the other stays null.
                        val statusRenreRen: TransferStatusRenreRen? = when (detail) {
                            is PaymentDetailRenreRen -> detail.transferStatus
                            is PaymentDetailRenreRenQr -> detail.transferStatus
                            is PaymentDetailGop -> null
                        }
                        val statusGop: TransferStatusGop? = (detail as? PaymentDetailGop)?.transferStatus

                        // Null means "show the amount"; a string is shown in place of the amount.
                        // RenreRen NOT_CONFIRMED and Gop PAYMENT give the calculation note on some
                        // rows only. Gop WAIT_FILE and WAIT_TRANSFER give the "after" note on
                        // every row.
                        val title2 = when {
                            statusRenreRen != null -> when (statusRenreRen) {
                                // An undefined RenreRen status replaces the amount with the
                                // undefined-status text on every row.
                                TransferStatusRenreRen.UNDEFINED -> context.getString(R.string.m46_tooltip_status_undefined)
                                TransferStatusRenreRen.NOT_CONFIRMED -> when (row) {
                                    SummaryRow.TotalCommission,
                                    SummaryRow.TotalAdjustment,
                                    SummaryRow.Transfer,
                                    -> context.getString(R.string.m46_tooltip_transfer_summary_calculation)
                                    // Total sales keeps its amount while the status is
                                    // NOT_CONFIRMED.
                                    SummaryRow.TotalSales -> null
                                }
                                TransferStatusRenreRen.TRANSFERRED -> null
                                TransferStatusRenreRen.PLANNED -> null
                                TransferStatusRenreRen.STOPPED -> null
                            }
                            else -> when (statusGop ?: throw IllegalStateException("missing statusRenreRen/statusGop")) {
                                // An unknown Gop status gives the same undefined-status text as
                                // RenreRen UNDEFINED.
                                TransferStatusGop.UNKNOWN -> context.getString(R.string.m46_tooltip_status_undefined)
                                TransferStatusGop.PAYMENT -> when (row) {
                                    SummaryRow.Transfer,
                                    SummaryRow.TotalCommission,
                                    -> context.getString(R.string.m46_tooltip_transfer_summary_calculation)
                                    // For Gop PAYMENT, only the Transfer and TotalCommission rows
                                    // get the calculation note.
                                    SummaryRow.TotalSales,
                                    SummaryRow.TotalAdjustment,
                                    -> null
                                }
                                TransferStatusGop.WAIT_FILE -> context.getString(R.string.m46_tooltip_transfer_summary_after)
                                TransferStatusGop.COMPLETION -> null
                                TransferStatusGop.WAIT_TRANSFER -> context.getString(R.string.m46_tooltip_transfer_summary_after)
                                TransferStatusGop.CANCEL -> null
                            }
                        }

                        // 0 means no icon. RenreRen PLANNED and Gop WAIT_TRANSFER get the clock;
                        // STOPPED and CANCEL get the error icon.
                        val statusIconRes = when {
                            statusRenreRen != null -> when (statusRenreRen) {
                                TransferStatusRenreRen.PLANNED -> R.drawable.ic_circle_clock
                                TransferStatusRenreRen.STOPPED -> R.drawable.ic_circle_error
                                else -> 0
                            }
                            else -> when (statusGop) {
                                TransferStatusGop.WAIT_TRANSFER -> R.drawable.ic_circle_clock
                                TransferStatusGop.CANCEL -> R.drawable.ic_circle_error
                                else -> 0
                            }
                        }

                        // For RenreRen details, a non-null title2 replaces the amount on every row,
                        // including total sales. For Gop, the total sales row always shows its
                        // amount, even when title2 is set. An empty title2 hides textTwo entirely.
                        if ((statusRenreRen != null || row != SummaryRow.TotalSales) && title2 != null) {
                            // Visibility is set in both branches, because a recycled view may
                            // still carry GONE from an earlier bind.
                            if (title2.isEmpty()) {
                                textTwo.visibility = View.GONE
                            } else {
                                textTwo.visibility = View.VISIBLE
                                textTwo.text = title2
                                textTwo.setTextColor(context.getColorCompat(R.color.text_color_secondary))
                            }
                        } else {
                            // This branch runs when title2 is null, or on the Gop total sales row.
                            // For example, Gop WAIT_FILE sets title2 to the after note, but the
                            // TotalSales row still shows interest here.
                            textTwo.visibility = View.VISIBLE
                            textTwo.setPriceText(price)
                        }

                        // ステータスアイコンは振込額の行のみ表示する
                        val showStatusIcon = statusIconRes != 0 && row == SummaryRow.Transfer
                        // Only the Transfer row shows the status icon; for example, RenreRen
                        // STOPPED puts the error icon on Transfer and no icon on the other rows.
                        iconThree.showIf(showStatusIcon)?.setImageResource(statusIconRes)

                        // The main help icon is shown on every row; its tap action comes from
                        // row.helpTopic and its text from row.valueFunction for this detail.
                        iconOne.showAndReturn().apply {
                            expandTouchArea(padding5, padding5, padding5, padding5)
                            setOnClickListener { view ->
                                openTooltip(view, detail.toTransferProductCode(), row.helpTopic, row.valueFunction(detail))
                            }
                        }
                        // Gopの振込待ちの場合、振込額と手数料の行に追加のヘルプを表示する
                        val target = if (statusGop != null && statusGop.isWaiting) {
                            when (row) {
                                SummaryRow.Transfer,
                                SummaryRow.TotalCommission,
                                -> Pair(R.string.c26_gopautopayment_transferstatuscredittransfer_waiting_helptext, TapAction.TRANSFER_GOP_WAITING_HELP)
                                else -> null
                            }
                        } else {
                            null
                        }
                        // The click listener captures target and reads its tap action from second
                        // and its help string from first.
                        iconTwo.showIf(target != null)?.apply {
                            expandTouchArea(padding5, padding5, padding5, padding5)
                            setOnClickListener { view ->
                                openTooltip(view, detail.toTransferProductCode(), target!!.second, target.first)
                            }
                        }
                    }
                },
        )
    }

    /**
     * The tap is logged with the product code before the tooltip is shown, so every help tap in
     * both sections is logged first.
     */
    private fun openTooltip(view: View, productCode: TransferProductCode, function: TapAction, @StringRes stringId: Int) {
        TransferDetailLogger.sendTapEvent(mateLogger, productCode, function)
        view.showTooltipRes(stringId)
    }

    /**
     * label is the row's model id, helpTopic is the logged tap action, and valueFunction maps the
     * detail type to that row's help string.
     */
    private enum class SummaryRow(val label: String, val helpTopic: TapAction, val valueFunction: (PaymentSummary2) -> Int) {
        /**
         * Each of the first three rows has its own help text for RenreRen, RenreRenQr and Gop
         * details, chosen by an exhaustive when.
         */
        Transfer("summaryTransfer", TapAction.OPEN_TRANSFER_HELP, { detail: PaymentSummary2 ->
            when (detail) {
                is PaymentDetailRenreRen -> R.string.c26_sales_transfer_label_help
                is PaymentDetailRenreRenQr -> R.string.c26_sales_transfer_label_help_qr
                is PaymentDetailGop -> R.string.c26_sales_transfer_gop_label_help
            }
        }),
        TotalSales("totalSale", TapAction.OPEN_TOTAL_SALES_HELP, { detail ->
            when (detail) {
                is PaymentDetailRenreRen -> R.string.c26_total_sales_label_help
                is PaymentDetailRenreRenQr -> R.string.c26_total_sales_label_help_qr
                is PaymentDetailGop -> R.string.c26_total_sales_gop_label_help
            }
        }),
        TotalCommission("totalCommission", TapAction.OPEN_TOTAL_COMMISSION_HELP, { detail ->
            when (detail) {
                is PaymentDetailRenreRen -> R.string.c26_total_commission_label_help
                is PaymentDetailRenreRenQr -> R.string.c26_total_commission_label_help_qr
                is PaymentDetailGop -> R.string.c26_total_commission_gop_label_help
            }
        }),
        /**
         * One help text serves every type, since this row is only added for RenreRenQr details.
         */
        TotalAdjustment("totalAdjustment", TapAction.OPEN_TOTAL_ADJUSTMENT_HELP, { _ -> R.string.c26_adjustment_total_label_help }),
    }
}
