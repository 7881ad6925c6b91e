/*
 * Builds a month calendar for one store's summary by appending child views to a FlexboxLayout.
 * setCalendar drives the whole build in a fixed order: seven weekday labels, one spacer for the
 * blank days before the first day, one cell per day, a spacer that completes the last week, then a
 * divider. Every day cell and weekday label is one seventh of the screen width wide, so seven of
 * them fill a row. Days with aggregated figures show the actual value for the selected tab and
 * open the record detail. Other days show the goal or an estimate and open the preparation detail,
 * and cashless days inside the waiting window show a transfer-pending caption instead of a value.
 */
package jp.valnoria.ui.storesummarydetail

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.click.ViewClickBinder
import com.google.android.flexbox.FlexboxLayout
import app.util.formatDouble
import java.time.Instant
import java.time.LocalDate
import jp.valnoria.R
import jp.valnoria.domain.model.ApiStatus
import app.model.MonthlySummary
import app.format.formatWithSign
import app.deeplink2.Navigator
import app.time.ZoneProvider
import app.ui.util.createWeatherIcon
import app.ui.util.dpToPx
import app.ui.util.fromHtmlText
import app.ui.util.getDrawable
import app.ui.util.screenWidth

/**
 * A FlexboxLayout that holds the calendar grid; its views are added only through setCalendar.
 */
class StoreSummaryDetailCalendarFlexboxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Appends the grid for the month that dateIndex selects to the view's existing children,
         * so the caller decides whether the view is empty first.
         */
        @JvmStatic
        fun setCalendar(
            view: StoreSummaryDetailCalendarFlexboxLayout,
            summary: MonthlySummary.Summary,
            currentTabType: SummaryTabType,
            dateIndex: Int,
            navigationController: Navigator
        ) {
            // Only cashless summaries can have waiting-transfer days; for other summaries
            // isWaitingTransfer returns false for every date.
            val cashless = summary.isCashless
            // batchDate must not be null here, or the !! throws before any view is added. If
            // latestDate is day 10, the window starts on day 11.
            val cashlessForecastRange = summary.batchDate!!.latestDate.plusDays(1)
            // Today is resolved in the zone from ZoneProvider, so the end of the waiting window
            // follows that zone. With latestDate on day 10 and today on day 13, days 11 to 13 show
            // the waiting caption.
            val today = Instant.now().atZone(ZoneProvider.zoneId()).toLocalDate()

            // キャッシュレス対応時のみ、最新集計日の翌日から今日までを振替待ちとする
            fun isWaitingTransfer(businessDate: LocalDate): Boolean =
                cashless && businessDate >= cashlessForecastRange && businessDate <= today

            // groupDailyByMonth splits the summary's days into groups, and dateIndex picks which
            // group is drawn.
            val monthlySummary = summary.groupDailyByMonth()
            val dailyList = monthlySummary[dateIndex].dailyList
            // startOffset is the number of blank columns before the first day of the month. It
            // sizes the leading spacer and also feeds the remainder that sizes the trailing
            // spacer.
            val startOffset = WeekRowCalculator(dailyList).startOffset
            // セルの描画
            view.addWeekdayHeaders()
            // The leading spacer must come after the seven weekday labels and before the first day
            // so that day lands in the right column.
            view.appendLeadingSpacers(startOffset)
            dailyList.forEach { daily ->
                if (daily.isAggregated) {
                    // The local isWaitingTransfer is passed as a function reference so that each
                    // cell tests its own date against the same window.
                    view.buildDailyCell(daily, currentTabType, ::isWaitingTransfer) {
                        navigationController.openRecordDetailSingle(
                            date = daily.businessDate.toString(),
                            akrCode = summary.akrCode,
                            fromViewName = "individual_stores_summary"
                        )
                    }
                } else {
                    view.buildShiftDailyCell(
                        dailyList = daily,
                        tabType = currentTabType,
                        isShiftActive = summary.isShiftActive,
                        isShiftApiStatusAvailable = summary.shiftApiStatus == ApiStatus.AVAILABLE,
                        isWaitingTransfer = ::isWaitingTransfer
                    ) {
                        navigationController.openPreparationDetail(
                            akrCode = summary.akrCode,
                            dateString = daily.businessDate.toString(),
                            isNationalHoliday = daily.isNationalHoliday
                        )
                    }
                }
            }
            // The trailing spacer needs both startOffset and the day count, so it can only be
            // added after all day cells.
            view.appendTrailingSpacers(startOffset, dailyList.size)
            view.appendDividerView()
        }
    }

    /**
     * Integer division discards the remainder. On a 1080px screen each cell is 154px, so seven
     * cells take 1078px and still fit in one row.
     */
    private val cellWidth = context.screenWidth / 7
    /**
     * Shared by day cells and spacers, so all rows of the grid have the same height.
     */
    private val cellHeight = context.dpToPx(75)

    /**
     * Builds a cell for a day that has aggregated results. The cell holds a header row, then
     * either the waiting caption or one bold value whose text and colour depend on tabType.
     */
    private fun buildDailyCell(
        dailyList: MonthlySummary.Summary.DailyList,
        tabType: SummaryTabType,
        isWaitingTransfer: (LocalDate) -> Boolean,
        navigate: () -> Unit
    ) {
        val cell = createDayContainer()
        // The listener receives this layout, the cell, the day and the tab, and calls navigate
        // when the cell is clicked.
        TabSelectClickListener(
            layout = this,
            container = cell,
            topic = dailyList,
            tabType = tabType,
            callback = navigate
        ).also { clickListener ->
            ViewClickBinder.bind(cell, clickListener)
        }

        cell.addView(createDayHeaderRow(dailyList))

        // A day inside the waiting window shows only the caption, and no figure is computed for
        // it.
        if (isWaitingTransfer(dailyList.businessDate)) {
            addWaitingTransferPlaceholder(cell)
        } else {
            // The text stays black unless a branch below finds a goal to compare against.
            var textColor: Int = cell.context.getColor(R.color.black)
            // The when covers every SummaryTabType constant, so a new constant cannot compile
            // until it gets its own branch here.
            val display: Spanned = when (tabType) {
                SummaryTabType.SALES -> {
                    val sales = dailyList.sales
                    if (sales != null) {
                        // The sales colour comes from the goal difference, not from the sales
                        // figure itself. A negative difference gives red, zero or positive gives
                        // green, and a null difference keeps black.
                        dailyList.goalSalesDiff?.let { diff ->
                            textColor = if (diff < 0) cell.context.getColor(R.color.red)
                            else cell.context.getColor(R.color.green)
                        }
                        // The signed sales figure is placed into a format string and parsed as
                        // HTML into a Spanned.
                        cell.context.getString(
                            2131953201,
                            formatWithSign(sales)
                        ).fromHtmlText()
                    } else {
                        // When sales is null, a bold empty-data mark is shown instead.
                        cell.context.getString(
                            R.string.html_boldText,
                            cell.context.getString(R.string._share_empty_data)
                        ).fromHtmlText()
                    }
                }

                SummaryTabType.SALES_GOAL_DIFF -> {
                    // The placeholder stays unless goalSalesDiff is non-null.
                    var html = cell.context.getString(
                        R.string.html_boldText,
                        cell.context.getString(R.string._share_empty_data)
                    ).fromHtmlText()
                    dailyList.goalSalesDiff?.let { diff ->
                        textColor = if (diff < 0) cell.context.getColor(R.color.red)
                        else cell.context.getColor(R.color.green)
                        html = cell.context.getString(
                            2131953196,
                            formatWithSign(diff, true)
                        ).fromHtmlText()
                    }
                    html
                }

                SummaryTabType.LABOR_COST_RATE -> {
                    // The empty-data text stays when the rate is null, and the percent sign is
                    // still appended below.
                    var laborCostRate: String =
                        cell.context.getString(R.string._share_empty_data)
                    dailyList.laborCostRate?.let { rate ->
                        laborCostRate = formatDouble(rate)
                        // Only a rate above the goal turns the text red. For example, 32.5 against
                        // a goal of 30 is red, while 30 against 30 stays black. A rate below the
                        // goal is not coloured green.
                        dailyList.goalLaborCostRate?.let { goalRate ->
                            if (rate > goalRate) {
                                textColor =
                                    cell.context.getColor(R.color.red)
                            }
                        }
                    }
                    cell.context.getString(
                        R.string._key_value_template,
                        laborCostRate,
                        cell.context.getString(R.string._share_percent)
                    ).fromHtmlText()
                }
            }

            // The value area is 58dp tall and sits under the 17dp header row.
            val tv = TextView(cell.context).also { textView ->
                textView.setTextColor(textColor)
                textView.text = display
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.gravity = Gravity.CENTER
                textView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    cell.context.dpToPx(58)
                )
            }
            cell.addView(tv)
        }
        // The cell joins the grid only after its contents are complete, so the grid order follows
        // the order of the calls.
        this.addView(cell)
    }

    /**
     * A full-width rule 0.5dp tall, placed under the last week row.
     */
    private fun appendDividerView() {
        val divider = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(context.screenWidth, context.dpToPx(0.5))
            background = ColorDrawable(context.getColor(R.color.factGray))
        }
        this.addView(divider)
    }

    /**
     * Pads the last week to seven columns. With startOffset 2 and 31 days, 33 % 7 is 5, so a
     * spacer two cells wide is added and the month fills 35 slots, or five rows.
     */
    private fun appendTrailingSpacers(startOffset: Int, dailyCount: Int) {
        val remainder = (startOffset + dailyCount) % 7
        // When the month already ends on the last column, no spacer is added.
        if (remainder == 0) {
            return
        }
        this.addView(createEmptySpacer(7 - remainder))
    }

    /**
     * Builds a cell for a day without aggregated results. Under the header it shows a small title
     * and a goal or estimated figure instead of actual results.
     */
    private fun buildShiftDailyCell(
        dailyList: MonthlySummary.Summary.DailyList,
        tabType: SummaryTabType,
        isShiftActive: Boolean,
        isShiftApiStatusAvailable: Boolean,
        isWaitingTransfer: (LocalDate) -> Boolean,
        navigate: () -> Unit
    ) {
        val cell = createDayContainer()

        TabSelectClickListener(
            layout = this,
            container = cell,
            topic = dailyList,
            tabType = tabType,
            callback = navigate,
        ).also { clickListener ->
            ViewClickBinder.bind(cell, clickListener)
        }

        cell.addView(createDayHeaderRow(dailyList))

        if (isWaitingTransfer(dailyList.businessDate)) {
            addWaitingTransferPlaceholder(cell)
        } else {
            val titlePair = when (tabType) {
                // Both sales tabs show the same sales goal, because these days have no actual
                // figure to compare with it.
                SummaryTabType.SALES, SummaryTabType.SALES_GOAL_DIFF -> {
                    val title = cell.context.getString(R.string.sys_actionLabor)
                    var numText = cell.context.getString(
                        R.string.html_boldText,
                        cell.context.getString(R.string._share_empty_data)
                    ).fromHtmlText()
                    dailyList.goalSales?.let { goal ->
                        numText = cell.context.getString(
                            2131953201,
                            formatWithSign(goal)
                        ).fromHtmlText()
                    }
                    title to numText
                }

                SummaryTabType.LABOR_COST_RATE -> {
                    val title = cell.context.getString(R.string.sys_actionLaborCost)
                    var laborCostRate: String =
                        cell.context.getString(R.string._share_empty_data)
                    // The labor cost estimate is shown only when shift management is active and
                    // its API is available. Otherwise the empty-data mark is shown.
                    if (isShiftActive && isShiftApiStatusAvailable) {
                        dailyList.laborCostRateEstimation?.let { estimation ->
                            laborCostRate = formatDouble(estimation)
                        }
                    }
                    title to cell.context.getString(
                        R.string._key_value_template,
                        laborCostRate,
                        cell.context.getString(R.string._share_percent)
                    ).fromHtmlText()
                }
            }

            // Stacks the title above the figure, centred in the same 58dp height as the value view
            // in aggregated cells.
            val container = LinearLayout(cell.context).also {
                it.orientation = LinearLayout.VERTICAL
                it.gravity = Gravity.CENTER
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, it.context.dpToPx(58)
                )
            }
            val titleView = TextView(container.context).also {
                it.text = titlePair.first
                it.setTextColor(it.context.getColor(R.color.base))
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                it.gravity = Gravity.CENTER
                it.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }

            val txtView = TextView(container.context).also {
                it.text = titlePair.second
                it.setTextColor(it.context.getColor(R.color.base))
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                it.gravity = Gravity.CENTER
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            container.addView(titleView)
            container.addView(txtView)
            cell.addView(container)
        }
        this.addView(cell)
    }

    /**
     * A single view spans all blank columns. With startOffset 3 and 154px cells, it is 462px wide.
     */
    private fun appendLeadingSpacers(startOffset: Int) {
        if (startOffset == 0) {
            return
        }
        this.addView(createEmptySpacer(startOffset))
    }

    /**
     * Adds the transfer-pending caption. The textSize setter takes sp, so this matches the 10sp
     * text in the non-aggregated cells.
     */
    private fun addWaitingTransferPlaceholder(cell: LinearLayout) {
        val context = cell.context
        val tv = AppCompatTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.dpToPx(58)
            )
            gravity = Gravity.CENTER
            textSize = 10F
            setTextColor(context.getColor(R.color.textCaution))
            text = context.getString(R.string._share_calendar_waitingTransfer)
        }
        cell.addView(tv)
    }

    /**
     * The labels run Monday to Sunday, so startOffset must count blank days from Monday for the
     * dates to line up under them.
     */
    private fun addWeekdayHeaders() {
        listOf(
            R.string.daily_summary_monday,
            R.string.daily_summary_tuesday,
            R.string.daily_summary_wednesday,
            R.string.daily_summary_thursday,
            R.string.daily_summary_friday,
            R.string.daily_summary_saturday,
            R.string.daily_summary_sunday
        ).forEach { rid -> this.addView(this.createWeekdayLabel(rid)) }
    }

    /**
     * A fixed-size, padded, clickable frame. The foreground selector gives press feedback over the
     * drawn figures.
     */
    private fun createDayContainer() = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            cellWidth,
            cellHeight
        )
        setPadding(
            context.dpToPx(3),
            context.dpToPx(3),
            context.dpToPx(3),
            context.dpToPx(3)
        )
        isClickable = true
        background = getDrawable(context, R.drawable.bg_store_summary_calendar_frame)
        foreground = getDrawable(context, R.drawable.list_item_selector)
    }

    /**
     * The header row shows the date, a 2dp gap and the weather icon. On national holidays it adds
     * a holiday label that fills the rest of the row and is aligned to the end.
     */
    private fun createDayHeaderRow(dailyList: MonthlySummary.Summary.DailyList) =
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.dpToPx(17)
            )
            addView(
                TextView(context).apply {
                    text = dailyList.formatBusinessDate()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            )
            addView(
                View(context).apply {
                    layoutParams = ViewGroup.LayoutParams(context.dpToPx(2), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            )
            // When createWeatherIcon returns null, the row shows no icon and the gap before it
            // stays.
            dailyList.weather.createWeatherIcon(context, 12)?.let {
                addView(it)
            }

            if (dailyList.isNationalHoliday) {
                addView(
                    TextView(context).apply {
                        text = context.getString(R.string._share_calendar_holiday)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                        layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                )
            }
        }

    /**
     * A span of n is n cell widths wide, and it uses the day-cell frame so that blank slots look
     * like empty days.
     */
    private fun createEmptySpacer(span: Int) = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            span * cellWidth,
            cellHeight
        )
        background = getDrawable(context, R.drawable.bg_store_summary_calendar_frame)
    }

    /**
     * Each label is exactly one cell wide, so the seven labels fill the first row.
     */
    private fun createWeekdayLabel(resId: Int) = TextView(context).apply {
        text = context.getString(resId)
        gravity = Gravity.CENTER
        setTextColor(context.getColor(R.color.base))
        layoutParams = ViewGroup.LayoutParams(
            cellWidth,
            context.dpToPx(26)
        )
    }
}
