/*
 * Builds the RecyclerView rows for a transfer screen from one TransferPage, as either a per-day
 * list of payment products or a month calendar of week rows. buildModels first tells the host that
 * the banner is hidden, then delegates to showSummary or showCalendar by page type, and finally
 * always adds the disclaimer, the optional banner and a bottom spacer. Row binding runs inside
 * Epoxy bind listeners, where the private bind overloads fill views and call back into the host
 * through the constructor lambdas. Calendar rows are measured by hand, have their text rewrapped,
 * and are then given equal cell heights.
 */
package jp.valnoria.ui.transferList

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View.INVISIBLE
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import app.boxing.dayOfWeekSymbol
import app.boxing.formatDayOfMonth
import app.android.ext.dpToPxRounded
import app.android.ext.mutableCopy
import app.android.ext.setBold
import app.android.ext.setWidthDp
import app.android.ext.underline
import java.time.LocalDate
import jp.valnoria.R
import app.databinding.RowBinding
import app.databinding.ViewHolderEpoxyTransferCalendarHeaderRowBinding
import app.databinding.BaseRowsBinding as ViewHolderEpoxyTransferCalendarRowBinding
import app.databinding.ViewHolderEpoxyTransferListAirCashBannerBinding
import app.databinding.ViewHolderEpoxyTransferListDateProductBinding
import app.databinding.ViewHolderEpoxyTransferListDisclaimerBinding
import app.databinding.CounterBinding
import jp.valnoria.domain.model.payment.TransferDailySalesRenreRen
import jp.valnoria.domain.model.payment.TransferDailySalesGop
import jp.valnoria.domain.model.payment.TransferInfo
import jp.valnoria.domain.model.payment.TransferProductCode
import jp.valnoria.ui.transferdetail.bindStatus
import jp.valnoria.ui.transferdetail.getProductTitleResForCode
import jp.valnoria.ui.transferdetail.setPriceText
import kotlin.math.max
import app.ui.models.ItemDividerBindingModel_
import app.ui.models.TransferCalendarHeaderRowModel
import app.ui.models.TransferCalendarRowBindingModel
import app.ui.models.TransferListAirCashBannerBindingModel_
import app.ui.models.TransferListDateBindingModel
import app.ui.models.TransferListDateProductModel
import app.ui.models.TransferListDisclaimerBindingModel
import app.ui.models.TransferListTotalTransferPriceModel
import spacer.addDivider
import spacer.addSpacer
import app.payment.calendar.TransferPageDtoCalendar as TransferCalendarPage
import app.payment.calendar.TransferPage
import app.payment.calendar.TransferPageDtoSummary as TransferSummaryPage
import app.ui.util.getColorCompat
import app.ui.util.getDrawableCompat
import app.ui.util.hideAndReturn
import app.ui.util.setVisibleOrInvisible

/**
 * Holds no page state of its own beyond a product-name cache and lazily read resources; every
 * screen action is delegated to the host through these lambdas, and each new page given to the
 * controller rebuilds all rows through buildModels.
 */
class TransferPageController(
    private val context: Context,
    private val floatSelectorSpacing: () -> Int,
    private val toggleCollapse: (LocalDate, TransferProductCode) -> Unit,
    private val onClickTransferSingleStore: (List<TransferInfo>) -> Unit,
    private val onClickTransferMultipleStore: (TransferInfo) -> Unit,
    private val showInnerDisclaimer: (TextView) -> Unit,
    private val showAirCashBanner: (Uri, ViewGroup, TextView) -> Unit,
    private val airCacheBannerVisibility: (Boolean) -> Unit,
    private val getListWidthPx: () -> Int,
    private val onClickCalendarCell: (TransferCalendarPage, LocalDate) -> Unit,
) : TypedEpoxyController<TransferPage>() {

    init {
        // Enables Epoxy's duplicate filtering, so models that repeat an id are dropped rather than
        // added twice; the ids built below combine product code, date and store code for that
        // reason.
        setFilterDuplicates(true)
    }

    private class ProductCodeComparator : Comparator<TransferSummaryPage.TrProduct> {
        override fun compare(o1: TransferSummaryPage.TrProduct, o2: TransferSummaryPage.TrProduct): Int {
            // Orders products only by productCode, through compareValues, so products are shown in
            // code order.
            return compareValues(o1.productCode, o2.productCode)
        }
    }

    /**
     * Maps each product code to its resolved title, so getString runs once per code across all
     * rebuilds.
     */
    private val productNameCache = HashMap<TransferProductCode, String>()

    override fun buildModels(dto: TransferPage) {
        // Reports the banner as hidden at the start of every build; only the banner's visibility
        // listener in showFooter reports it visible again.
        airCacheBannerVisibility(false)
        when (dto) {
            is TransferSummaryPage -> showSummary(dto)
            is TransferCalendarPage -> showCalendar(dto)
        }
        showFooter(dto)
    }

    /**
     * 決済名をキャッシュする
     */
    private fun formatProductName(product: TransferProductCode): String = synchronized(productNameCache) {
        // The lookup and the insert run inside one synchronized block, so callers sharing the map
        // never resolve the same title twice at once.
        var name = productNameCache[product]
        if (name == null) {
            name = context.getString(product.getProductTitleResForCode())
            productNameCache[product] = name
        }
        name
    }

    private fun showSummary(summary: TransferSummaryPage) {
        // Summary pages always start with one total-price row, whose text is set on bind from
        // paymentSummary.totalTransferPrice.
        add(TransferListTotalTransferPriceModel().apply {
            id("total_transfer_price")
            setTimestamp(summary.paymentSummary.totalTransferPrice)
            onBind { _, holder, _ ->
                val priceBinding = holder.dataBinding as CounterBinding
                priceBinding.textView.setPriceText(summary.paymentSummary.totalTransferPrice)
            }
        })
        // Each day gives a date header, then one row per product. For example, a day with two
        // products adds one header and two product rows, each followed by its expanded store rows
        // and then a divider.
        summary.trDailies.forEach { daily ->
            val date = daily.transferDate
            add(TransferListDateBindingModel().apply {
                id("dayHeader_$date")
                setTitle("${date.formatDayOfMonth()}${date.dayOfWeekSymbol()}")
            })
            // Sorting happens here, per day, so the incoming list order does not matter.
            val products = daily.trProducts.sortedWith(ProductCodeComparator()) // 表示用にここでソート

            products.forEach { trProduct ->
                val productCode = trProduct.productCode
                // Joins the product code and date, so the same product on different days gets
                // distinct model ids.
                val rowId = "${productCode.code}_$date"
                val canExpand = trProduct.canExpand
                add(TransferListDateProductModel().apply {
                    id("transfer_price_$rowId")
                    setIsExpand(trProduct.isExpand)
                    setBoundListener { _, holder, _ ->
                        bind(
                            binding = holder.dataBinding as ViewHolderEpoxyTransferListDateProductBinding,
                            canExpand = canExpand,
                            isExpand = if (canExpand) trProduct.isExpand else null,
                            transferDate = date,
                            trProduct = trProduct
                        )
                    }
                })
                // Store rows are added only for expandable products; for other products the stores
                // are reached by tapping the row.
                if (canExpand) {
                    trProduct.trStores.forEach { storeInfo ->
                        transferStoreModelGroup(
                            "${storeInfo.akrCode}_$rowId",
                            !storeInfo.isExpand,
                            storeInfo,
                            onClickTransferMultipleStore
                        ).id("${storeInfo.akrCode}_$rowId").addTo(this)
                    }
                }
                add(ItemDividerBindingModel_().apply {
                    id("item_divider_$rowId")
                })
            }
        }
    }

    /**
     * Fills one product row: name from the cache, arrow by expand state, click action by
     * canExpand, and price and status through bindStatus.
     */
    private fun bind(binding: ViewHolderEpoxyTransferListDateProductBinding, canExpand: Boolean, isExpand: Boolean?, transferDate: LocalDate, trProduct: TransferSummaryPage.TrProduct) {
        val daily = trProduct.transferDailySales
        binding.tvProductName.text = formatProductName(daily.productCode)
        binding.ivExpand.apply {
            // Up and down arrows use 35dp and the right arrow uses 28dp. For example, a product
            // that cannot expand gets isExpand null and so shows the 28dp right arrow.
            when (isExpand) {
                true -> {
                    setImageResource(R.drawable.vector_round_keyboard_arrow_up_L)
                    setWidthDp(35f)
                }
                false -> {
                    setImageResource(R.drawable.vector_round_keyboard_arrow_down_L)
                    setWidthDp(35f)
                }
                null -> {
                    setImageResource(R.drawable.vector_round_keyboard_arrow_right_L)
                    setWidthDp(28f)
                }
            }
        }
        binding.root.setOnClickListener {
            // Expandable rows ask the host to flip the collapse state of this date and product;
            // other rows hand the host the transfer info of every store in the product.
            if (canExpand) toggleCollapse(transferDate, trProduct.productCode)
            else onClickTransferSingleStore(trProduct.trStores.map { it.transferInfo })
        }
        bindStatus(
            binding.ivState,
            binding.tvPrice,
            daily.code,
            (daily as? TransferDailySalesRenreRen)?.transferStatus,
            (daily as? TransferDailySalesGop)?.transferStatus,
            true
        )
    }

    private fun showCalendar(calendar: TransferCalendarPage) {
        add(TransferCalendarHeaderRowModel().apply {
            id("transferCalendarHeaderRow")
            setClickListener { _, holder, _ ->
                val headerBinding = (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding as ViewHolderEpoxyTransferCalendarHeaderRowBinding
                val ctx = headerBinding.root.context
                headerBinding.run {
                    iconOne.root.text = ctx.getString(R.string.calendar_weekday_Sunday)
                    iconTwo.root.text = ctx.getString(R.string.calendar_weekday_Saturday)
                    iconThree.root.text = ctx.getString(R.string.calendar_weekday_Friday)
                    iconFour.root.text = ctx.getString(R.string.calendar_weekday_Thursday)
                    iconFive.root.text = ctx.getString(R.string.calendar_weekday_Monday)
                    iconSix.root.text = ctx.getString(R.string.calendar_weekday_Tuesday)
                    iconSeven.root.text = ctx.getString(R.string.calendar_weekday_Wednesday)
                }
            }
        })
        // Color and size are resolved once per build and reused by every divider and row of this
        // calendar.
        val dividerColor = context.getColorCompat(R.color.shadow)
        // This 80dp value becomes the minimum cell height that the row bind enforces.
        val dividerHeightPx = context.dpToPxRounded(80F)
        // A 1px divider goes above each week row and one more below the last, so N rows give N+1
        // dividers. For example, 5 weeks give calenderRowDivider1 to calenderRowDivider6.
        calendar.weekRows.forEachIndexed { index, weekRow ->
            val spacerId = "calenderRowDivider${index + 1}"
            addDivider(spacerId, context.dpToPxRounded(1F), dividerColor)
            add(TransferCalendarRowBindingModel().apply {
                id("calendarRow${index + 1}")
                setRow(weekRow)
                setBoundListener { _, holder, _ ->
                    val container = (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding as ViewHolderEpoxyTransferCalendarRowBinding
                    bind(container, calendar, weekRow, dividerHeightPx)
                }
            })
        }
        addDivider("calenderRowDivider${calendar.weekRows.size + 1}", context.dpToPxRounded(1F), dividerColor)
    }

    /**
     * Binds seven day cells and six vertical dividers from row.days, then measures the row at the
     * list width so that every cell ends up the same height.
     */
    private fun bind(
        binding: ViewHolderEpoxyTransferCalendarRowBinding,
        calendar: TransferCalendarPage,
        row: TransferCalendarPage.WeekRow,
        minHeightPx: Int
    ) {
        val dateLabel = row.days

        // Cell i shows row.days[i], so days must hold at least seven entries.
        val dateCellBindings = arrayOf(binding.formRowsLayout, binding.formRowsTop, binding.formRowsAround, binding.formRowsPerson, binding.formRowsOther, binding.formRowsBody, binding.formRowsInjury).requireNoNulls()
        val dividers = arrayOf(binding.formRowsMind, binding.formRowsChangeAround, binding.formRowsChangeBody, binding.formRowsChangeInjury, binding.formRowsChangeMind, binding.formRowsWish)

        dividers.forEachIndexed  { i, v ->
            // 両隣が範囲外のセルなら区切り線を見せない
            val showDivider = dateLabel[i] != TransferCalendarPage.CalendarCell.OutRange || dateLabel[i + 1] != TransferCalendarPage.CalendarCell.OutRange
            v.setVisibleOrInvisible(showDivider)
        }

        dateCellBindings.forEachIndexed { i, cellBinder ->
            bind(cellBinder, calendar, dateLabel[i])
        }
        dateCellBindings.forEach { cellBinder ->
            cellBinder.root.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT).apply {
                weight = 1F
            }
        }
        // The row is laid out at exactly the list width with unbounded height, so each TextView
        // gets a Layout that fixSoftWrap can read.
        val widthSpec = makeMeasureSpec(getListWidthPx(), EXACTLY)
        val heightSpec = makeMeasureSpec(0, UNSPECIFIED)
        binding.root.measure(widthSpec, heightSpec)
        binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)
        // 改行を補正したセルがあれば計測し直す
        val fixes = (0..6).map { dateCellBindings[it].fixSoftWrap() }
        if (fixes.isNotEmpty() && fixes.any { it }) {
            binding.root.measure(widthSpec, heightSpec)
            binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)
        }
        // セルサイズを調整
        val realHeight = max(
            dateCellBindings.maxOf { it.root.measuredHeight },
            dateCellBindings.maxOf { it.root.measuredWidth }
        ).coerceAtLeast(minHeightPx)
        dateCellBindings.forEach { cellBinder ->
            if (cellBinder.tvFooter.visibility == INVISIBLE) cellBinder.tvFooter.hideAndReturn()
            // Each cell keeps its measured width and takes the shared height, so all seven line
            // up.
            cellBinder.root.layoutParams = cellBinder.root.layoutParams.also {
                it.width = cellBinder.root.measuredWidth
                it.height = realHeight
            }
        }
    }

    /**
     * 先頭 n 文字とそれ以降の 2 つに分割する
     */
    fun <T: CharSequence> T.splitAt(n: Int): Array<CharSequence> {
        // If n is at least the length, the second part is empty. For example, "abcde".splitAt(3)
        // gives "abc" and "de".
        return arrayOf(take(n), drop(n))
    }

    fun TextView.sortWrapLineLengths() =
        layout?.let { l -> (0 until l.lineCount).map { l.getLineEnd(it) - l.getLineStart(it) } }

    /**
     * @return 文字数に合わせて禁則処理
     */
    private fun RowBinding.fixSoftWrap(): Boolean {
        var fixAll = false
        (tvAmount.takeIf {
            // Only a visible amount whose text equals the check-detail string is considered; other
            // amounts are never rewrapped.
            it.visibility == VISIBLE && it.text?.toString() == textCheckDetail
        })?.let { tv ->
            val needsFix = tv.sortWrapLineLengths().let { lens ->
                when {
                    // A last line of 4 characters, or a first line of 2 with a last line of 3,
                    // triggers the fix, which breaks after the third character and underlines the
                    // result.
                    lens?.lastOrNull() == 4 -> true
                    lens != null && lens.lastOrNull() == 3 && lens.firstOrNull() == 2 -> true
                    else -> false
                }
            }
            if (needsFix) {
                tv.text?.splitAt(3)?.joinToString("\n")?.let { fixed ->
                    tv.text = fixed.underline()
                    fixAll = true
                }
            }
        }
        (tvFooter.takeUnless {
            it.text.isNullOrBlank()
        })?.let { tv ->
            when (tv.sortWrapLineLengths()?.lastOrNull()) {
                // A 3-character last line makes the footer break every two characters. For
                // example, "abcde" becomes "ab", "cd" and "e".
                3 -> {
                    tv.text?.chunked(2)?.joinToString("\n")?.let { fixed ->
                        tv.text = fixed
                        fixAll = true
                    }
                }
                4 -> {
                    // A 4-character last line breaks after the first two characters, but only when
                    // the text is longer than 4. For example, "abcdef" becomes "ab" and "cdef".
                    tv.text?.takeIf { it.length > 4 }?.splitAt(2)?.joinToString("\n")?.let { fixed ->
                        tv.text = fixed
                        fixAll = true
                    }
                }
            }
        }
        return fixAll
    }

    /**
     * Fills one day cell: visibility, click handling, background, date style, amount and stop
     * footer all depend on the cell kind.
     */
    private fun bind(binding: RowBinding, calendar: TransferCalendarPage, dateLabel: TransferCalendarPage.CalendarCell) {
        val ctx = binding.root.context
        binding.root.setVisibleOrInvisible(dateLabel != TransferCalendarPage.CalendarCell.OutRange)
        val isEnabledClick = when (dateLabel) {
            is TransferCalendarPage.CalendarCell.OutRange -> {
                // Views are recycled, so listener, clickable and focusable are reset for
                // non-transfer cells as well as set for transfer cells.
                binding.root.setOnClickListener(null)
                binding.root.isClickable = false
                binding.root.isFocusable = false
                false
            }
            is TransferCalendarPage.CalendarCell.Empty -> {
                binding.root.setOnClickListener(null)
                binding.root.isClickable = false
                binding.root.isFocusable = false
                false
            }
            is TransferCalendarPage.CalendarCell.Transfer -> {
                binding.root.isClickable = true
                binding.root.isFocusable = true
                binding.root.setOnClickListener {
                    onClickCalendarCell(
                        calendar,
                        calendar.requestMonth.atDay(dateLabel.dateLabel.toInt())
                    )
                }
                true
            }
        }
        binding.root.background = when (dateLabel) {
            is TransferCalendarPage.CalendarCell.OutRange -> { null }
            is TransferCalendarPage.CalendarCell.Empty -> { emptyBgDrawable }
            is TransferCalendarPage.CalendarCell.Transfer -> { transferBgDrawable.mutableCopy(context) }
        }
        binding.tvDate.text = dateLabel.dateLabel
        // Only clickable transfer days are bold and use the main text color; the rest use the
        // disabled color.
        binding.tvDate.setBold(isEnabledClick)
        binding.tvDate.setTextColor(ctx.getColorCompat(when {
            isEnabledClick -> { R.color.main_text_color2 }
            else -> { R.color.disabled_text_color }
        }))

        val t = (dateLabel as? TransferCalendarPage.CalendarCell.Transfer)

        // A null amount label hides the amount view and sets its text to empty.
        binding.tvAmount.text = (t?.amountLabel).also { l ->
            binding.tvAmount.setVisibleOrInvisible(l != null)
        } ?: ""

        binding.tvFooter.setVisibleOrInvisible(t?.footer != null)
        // The footer is shown only when a stop status exists, and its text comes from the two
        // cached stop labels.
        binding.tvFooter.text = when (t?.footer) {
            TransferCalendarPage.StopStatus.PartiallyStopped -> footerLabelStoppedPartial
            TransferCalendarPage.StopStatus.Stopped -> footerLabelStopped
            else -> ""
        }
    }

    /**
     * These resources are read on first use and then reused for every later bind.
     */
    private val emptyBgDrawable by lazy { ColorDrawable(context.getColorCompat(R.color.day_bg_color_calendar_for_past_day)) }
    private val transferBgDrawable by lazy { context.getDrawableCompat(R.drawable.rounded_shape) }
    private val footerLabelStopped by lazy { context.getString(R.string.list_transfer_calendar_footer_transfer_stop) }
    private val footerLabelStoppedPartial by lazy { context.getString(R.string.list_transfer_calendar_footer_transfer_stop_partial) }
    private val textCheckDetail by lazy { context.getString(R.string.check_transfer_payee_detail) }

    private fun showFooter(dto: TransferPage) {
        // The disclaimer row is added for both page types, and its text view is handed to the host
        // on each bind.
        add(TransferListDisclaimerBindingModel().apply {
            id("transferListDisclaimer")
            setOnBindListener { _, holder, _ ->
                val disclaimerBinding = holder.dataBinding as ViewHolderEpoxyTransferListDisclaimerBinding
                showInnerDisclaimer(disclaimerBinding.tvDisclaimer)
            }
        })
        // The banner row exists only when the page carries a banner URI; without it, the hidden
        // state reported at the start of buildModels stands.
        dto.airCashBannerUri?.let { uri ->
            add(TransferListAirCashBannerBindingModel_().apply {
                id("transferListAirCashBanner")
                setBindListener { _, holder, _ ->
                    val info = (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding as ViewHolderEpoxyTransferListAirCashBannerBinding
                    val container = info.llAirCashBanner
                    val tv = info.tvAirCashLink
                    showAirCashBanner(uri, container, tv)
                }
                setVisibilityListener { _, _, visibilityState ->
                    when (visibilityState) {
                        // Visibility state 0 reports true and 1 reports false; every other state
                        // is ignored and leaves the last reported value.
                        0 -> true
                        1 -> false
                        else -> null
                    }?.let { airCacheBannerVisibility(it) }
                }
            })
        }
        addSpacer(
            "footer_spacing",
            context.dpToPxRounded(16F) + floatSelectorSpacing()
        )
    }
}
