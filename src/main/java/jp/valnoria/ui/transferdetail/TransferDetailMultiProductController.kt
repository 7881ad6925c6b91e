/*
 * Builds the Epoxy model list for a transfer detail screen that covers several payment products.
 * It works from a load result that holds data, an exception, or neither. buildModels picks one of
 * three states: a summary block followed by up to three product sections and a footer spacer; the
 * shared error model with a reload action; or the shared progress model. Each section body is a
 * View supplied by a caller lambda and placed inside a frame model. Both lateinit models must be
 * assigned before the first build that reaches the error or progress branch.
 */
package jp.valnoria.ui.transferdetail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import app.boxing.dayOfWeekSymbol
import app.boxing.formatShortMonthDay
import app.android.ext.dpToPxRounded
import app.transfer.detail.TransferDetailMultiProductDto
import app.transfer.detail.TransferDetailMultiProductDto.TransferStatus
import epoxyext.epoxyFrame
import spacer.addDivider
import app.ui.models.ErrorBindingModel
import app.ui.models.InitialProgressBindingModel
import app.ui.models.TransferDetailDateModel
import app.ui.models.TransferDetailMpSummaryItemBindingModel
import app.ui.models.TransferDetailSectionHeaderModel
import jp.valnoria.R
import app.databinding.TextPairBinding as ViewHolderEpoxyTransferDetailMpSectionHeaderBinding
import app.databinding.GridBinding as ViewHolderEpoxyTransferDetailMpSummaryItemBinding
import jp.valnoria.domain.model.payment.TransferStatusRenreRen
import jp.valnoria.ui.transferdetail.TransferDetailMultiProductActivity.LogFunction
import app.collections.Result2 as LoadResult
import app.domain.ServiceLocator.logger
import app.ui.util.expandTouchArea
import app.ui.util.getColorCompat
import app.ui.util.showAndReturn as show
import app.ui.util.showIf

/**
 * The three prepareDataView lambdas each return the body view for one product section, and
 * openTooltip receives the tapped icon, the tooltip string resource and the log function to
 * record.
 */
class TransferDetailMultiProductController(
    private val context: Context,
    private val onClickReload: () -> Unit,
    private val openTooltip: (View, Int, LogFunction) -> Unit,
    private val prepareDataViewRenreRen: () -> View,
    private val prepareDataViewRenreRenQr: () -> View,
    private val prepareDataViewGop: () -> View
) : TypedEpoxyController<LoadResult<TransferDetailMultiProductDto>>() {

    /**
     * One instance is reused across builds, and showError overwrites its title and listener each
     * time. Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var emError: ErrorBindingModel

    /**
     * Added as is, with no per-build setup, whenever the result carries neither data nor an
     * exception.
     */
    lateinit var emProgress: InitialProgressBindingModel

    /**
     * A null result gives null for both dto and ex, so it falls through to the progress model.
     */
    override fun buildModels(data: LoadResult<TransferDetailMultiProductDto>?) {
        val dto = data?.dataOrNull
        val ex = data?.exceptionOrNull
        when {
            // Data is checked first, so a result carrying both data and an exception shows the
            // data.
            dto != null -> {
                showDto(dto)
            }
            ex != null -> {
                showError(ex)
            }
            else -> {
                emProgress.addTo(this)
            }
        }
    }

    /**
     * The order of these calls fixes the order on screen: summary, then the three product
     * sections, then the footer.
     */
    private fun showDto(dto: TransferDetailMultiProductDto) {
        showSummary(dto)

        // 送金一覧
        val list = dto.paymentDetailMultiProducts

        // AIR PAY
        showSection(
            dto.createdAt,
            list.payTransferInfoList,
            R.string.payment_transfer_detail_title_air_pay,
            remarks = if (list.payTransferInfoList.any { it.transferStatus == TransferStatusRenreRen.STOPPED }) {
                context.getString(R.string.payment_transfer_detail_stopped_of_payment)
            } else {
                null
            },
            getDataView = prepareDataViewRenreRen
        )

        // AIR PAY QRコード
        showSection(
            dto.createdAt,
            list.payqrTransferInfoList,
            R.string.payment_transfer_detail_title_air_pay_qr,
            remarks = null,
            getDataView = prepareDataViewRenreRenQr
        )

        // ウェブ決済
        showSection(
            dto.createdAt,
            list.gopTransferInfoList,
            R.string.payment_transfer_detail_title_gop,
            remarks = null,
            getDataView = prepareDataViewGop
        )

        // フッター
        val bgColor = context.getColorCompat(R.color.white)
        // The footer is a 40dp white divider used as bottom padding after the last section.
        val footerSpacingHeightPx = context.dpToPxRounded(40f)
        addDivider(
            id = "footerSpacing",
            heightPx = footerSpacingHeightPx,
            color = bgColor,
        )
    }

    private fun showSummary(dto: TransferDetailMultiProductDto) {
        // サマリー
        add(TransferDetailDateModel().apply {
            // The label is the short month-day text of requestDate followed directly by its
            // weekday symbol, with no separator.
            id("date")
            label(
                dto.requestDate.formatShortMonthDay() + dto.requestDate.dayOfWeekSymbol()
            )
        })

        // 送金額
        showSummaryItem(
            createdAt = dto.createdAt,
            id = "summary_totalTransferPrice",
            labelId = R.string.payment_transfer_detail_total_transfer_price,
            value = dto.summaryTransferPriceText,
            statusImage = dto.summaryTransferPriceStatus,
            tooltipId = R.string.tooltip_transfer_price,
            tooltipLogFunction = LogFunction.OpenTransferTooltip,
            indent = false
        )

        // 売上額
        showSummaryItem(
            createdAt = dto.createdAt,
            id = "summary_totalSales",
            labelId = R.string.payment_transfer_detail_gross_sales,
            value = dto.summaryTotalSalesText,
            tooltipId = R.string.tooltip_total_sales_amount,
            tooltipLogFunction = LogFunction.OpenTotalSalesTooltip,
            indent = true
        )

        // 手数料額
        showSummaryItem(
            createdAt = dto.createdAt,
            id = "summary_totalCommission",
            labelId = R.string.payment_transfer_detail_fee,
            value = dto.summaryTotalCommissionText,
            tooltipId = R.string.tooltip_fee,
            tooltipLogFunction = LogFunction.OpenTotalCommissionTooltip,
            indent = true
        )

        // 調整額
        dto.buildSummaryItem(context)?.let { pair ->
            showSummaryItem(
                createdAt = dto.createdAt,
                id = "summary_totalAdjustment",
                label = pair.first,
                value = pair.second,
                tooltipId = R.string.tooltip_total_adjustment,
                tooltipLogFunction = LogFunction.OpenInvoiceTotalSalesTooltip,
                indent = true
            )
        }
    }

    /**
     * This overload resolves a string resource to text and then delegates to the CharSequence
     * overload. The adjustment row skips it because its label comes already built from
     * buildSummaryItem.
     */
    private fun showSummaryItem(
        createdAt: Long,
        id: String,
        @StringRes labelId: Int,
        value: CharSequence,
        statusImage: TransferStatus? = null,
        @StringRes tooltipId: Int,
        tooltipLogFunction: LogFunction,
        indent: Boolean
    ) {
        showSummaryItem(
            createdAt = createdAt,
            id = id,
            label = context.getString(labelId),
            value = value,
            statusImage = statusImage,
            tooltipId = tooltipId,
            tooltipLogFunction = tooltipLogFunction,
            indent = indent
        )
    }

    private fun showSummaryItem(
        createdAt: Long,
        id: String,
        label: CharSequence,
        value: CharSequence,
        statusImage: TransferStatus? = null,
        @StringRes tooltipId: Int,
        tooltipLogFunction: LogFunction,
        indent: Boolean
    ) {
        // A row appears only when buildSummaryItem returns a non-null pair; the pair gives the
        // label and the value.
        add(TransferDetailMpSummaryItemBindingModel().apply {
            id(id)
            // Epoxy compares this string to decide whether to rebind. A change to createdAt, label,
            // value or statusImage causes onBind to run again.
            setHeaderValue("$createdAt-$label-$value-$statusImage")
            // Epoxy compares this string to decide whether to rebind. A change to createdAt,
            // label, value or statusImage causes onBind to run again.
            setPayload(null)
            // The listener runs on every bind and writes every view. A recycled holder therefore
            // keeps no text, divider state or click target from an earlier row.
            setBoundListener { _, holder, _ ->
                with((holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding as ViewHolderEpoxyTransferDetailMpSummaryItemBinding) {
                    val ctx = root.context

                    // インデント
                    dividerBottom.showIf(indent)

                    // ラベル
                    firstText.text = label

                    // 値
                    secondText.text = value

                    // toolTipアイコン
                    val tooltipIcon = leftIcon.show()
                    // The icon's touch area grows by 12dp on each side, making it easier to tap
                    // than its drawn size.
                    val touchPx = ctx.dpToPxRounded(12f)
                    tooltipIcon.expandTouchArea(touchPx, touchPx, touchPx, touchPx)
                    tooltipIcon.setOnClickListener {
                        // The tapped view is passed on so the caller can anchor the tooltip to it.
                        openTooltip(
                            it,
                            tooltipId,
                            tooltipLogFunction
                        )
                    }

                    // ステータスアイコン
                    rightIcon.showIf(statusImage != null)
                        ?.setImageResource(statusImage!!.getTransferStatusIcon())
                }
            }
        })
    }

    // 仕切り
    private fun showSection(
        identity: Long,
        list: List<*>,
        @StringRes titleId: Int,
        remarks: CharSequence? = null,
        getDataView: () -> View,
    ) {
        // The list is used only for this emptiness check, so an empty product list adds neither
        // header nor frame. For example, a dto with no QR transfers shows only two sections.
        if (list.isEmpty()) return

        // セクションヘッダー
        add(TransferDetailSectionHeaderModel().apply {
            // Header and frame ids are built from titleId, so each of the three sections gets
            // unique model ids.
            id("sectionHeader_$titleId")
            // A null remarks value is interpolated as the text "null". This still produces a
            // stable diff key.
            setData("$identity-$titleId-$remarks")
            setOnBoundListener { _, holder, _ ->
                with((holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding as ViewHolderEpoxyTransferDetailMpSectionHeaderBinding) {
                    val ctx = root.context
                    // The title goes into the second text view and the remarks into the first.
                    secondTextView.text = ctx.getString(titleId)
                    firstTextView.text = remarks
                }
            }
        })

        // タイトルに続くコンテンツ
        epoxyFrame(
            id = "sectionFrame_$titleId",
            data = "$identity-$titleId",
            backgroundColor = context.getColorCompat(R.color.white)
        ) {
            // The body view comes from the caller at build time. It is given full width,
            // wrap-content height and top-start gravity before it is added to the frame.
            val v = getDataView()
            v.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.TOP
            )
            addView(v)
        }
    }

    private fun showError(ex: Throwable) {
        val errorMessage = context.getString(R.string.text_error_message)
        // The exception is logged as a warning and not rethrown, so the screen shows the error
        // model.
        logger().w(ex, "failure.")
        emError.apply {
            setTitle(errorMessage)
            // Tapping the error model's action calls onClickReload. That callback is expected to
            // trigger a new load, which leads to a fresh setData and rebuild.
            setListener {
                onClickReload()
            }
        }
        add(emError)
    }

}
