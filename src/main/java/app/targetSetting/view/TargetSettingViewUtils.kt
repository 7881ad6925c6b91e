/*
 * Maps each target-setting screen, sales category, weekday and baseline type to its fragment
 * class, string or drawable resource, and turns budget and baseline values into display text
 * through Context resources and CountFormat. Page views and taps are sent through the activity's
 * mateLogger, with optional extras turned into a map. The calendar helpers fill a TableLayout row
 * by row: addRow builds a TableRow and runs a builder on it, and header cells, dividers,
 * caller-supplied date cells and full-width spacers go into those rows. TEN_THOUSAND is the only
 * shared state, used by formatAmountLabel.
 */
package app.targetSetting.view

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.StringRes
import app.analytics.event.BaselineValue
import app.analytics.event.*
import app.analytics.event.ButtonAction
import app.analytics.event.ComponentName2
import app.analytics.event.EventExtras
import app.analytics.event.TargetSettingScreen
import app.boxing.calendarWeeks
import app.databinding.DividerRowBinding3
import app.databinding.RootOnlyBinding
import app.databinding.ThreeTextRowBinding
import app.databinding.WeekdayHeaderBinding
import app.format.formatInt
import app.markup.CountFormat
import app.ui.BaseActivity
import app.ui.util.fromHtmlText
import app.ui.util.getDrawable
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import jp.valnoria.R
import jp.valnoria.domain.interActivity.targetSetting.BaselineType
import jp.valnoria.domain.interActivity.targetSetting.MonthBudgetField
import jp.valnoria.domain.interActivity.targetSetting.SalesCategory
import jp.valnoria.domain.interActivity.targetSetting.TargetSettingScreens
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.ui.targetSetting.MonthBudgetFragment
import jp.valnoria.ui.targetSetting.MonthSelectFragment
import jp.valnoria.ui.targetSetting.TargetSettingCompleteFragment
import jp.valnoria.ui.targetSetting.TargetSettingMonthConfirmFragment
import jp.valnoria.ui.targetSetting.TargetSettingTopFragment

object TargetSettingViewUtils {
/**
 * Serves as both the threshold and the divisor in formatAmountLabel.
 */
private val TEN_THOUSAND = BigDecimal(10000)

private fun fromHtmlText(text: String): Spanned = text.fromHtmlText()

internal fun getScreenClass(screens: TargetSettingScreens) =
    when (screens) {
        TargetSettingScreens.Screen1Description -> TargetSettingTopFragment::class.java
        TargetSettingScreens.Screen2MonthSelect -> MonthSelectFragment::class.java
        TargetSettingScreens.Screen3MonthBudget -> MonthBudgetFragment::class.java
        TargetSettingScreens.Screen4MonthConfirm -> TargetSettingMonthConfirmFragment::class.java
        TargetSettingScreens.Screen5Complete -> TargetSettingCompleteFragment::class.java
    }

internal fun getScreenTitle(screens: TargetSettingScreens) =
    when (screens) {
        TargetSettingScreens.Screen1Description, TargetSettingScreens.Screen5Complete -> R.string.title_target_setting
        TargetSettingScreens.Screen2MonthSelect -> R.string.target_setting_select_month
        TargetSettingScreens.Screen3MonthBudget -> R.string.target_setting_set_target
        TargetSettingScreens.Screen4MonthConfirm -> R.string.target_setting_month_confirm
    }

internal fun getScreenIcon(screens: TargetSettingScreens): Int? =
    when (screens) {
        TargetSettingScreens.Screen1Description -> R.drawable.ic_title_target
        TargetSettingScreens.Screen5Complete -> null
        TargetSettingScreens.Screen2MonthSelect, TargetSettingScreens.Screen3MonthBudget, TargetSettingScreens.Screen4MonthConfirm -> R.drawable.ic_title_calendar
    }

@StringRes
internal fun getSalesCategoryLabel(category: SalesCategory) =
    when (category) {
        SalesCategory.Dinner -> R.string.budget_title_dinner
        SalesCategory.Inside -> R.string.budget_title_inside
        SalesCategory.Lunch -> R.string.budget_title_lunch
        SalesCategory.Outside -> R.string.budget_title_outside
        SalesCategory.NotDisassemble -> 0
    }

@StringRes
internal fun getDayOfWeekLabel(week: DayOfWeek) =
    when (week) {
        DayOfWeek.SATURDAY -> R.string.day_short_sat
        DayOfWeek.MONDAY -> R.string.day_short_mon
        DayOfWeek.TUESDAY -> R.string.day_short_tue
        DayOfWeek.WEDNESDAY -> R.string.day_short_wed
        DayOfWeek.THURSDAY -> R.string.day_short_thu
        DayOfWeek.FRIDAY -> R.string.day_short_fri
        DayOfWeek.SUNDAY -> R.string.day_short_sun
    }

@StringRes
internal fun getBaselineTitleRes(type: BaselineType?) =
    when (type) {
        BaselineType.PrevMonth -> R.string.target_setting_month_baseline_hit_title_prev_month
        BaselineType.PrevYear -> R.string.target_setting_month_baseline_hit_title_prev_year
        null -> R.string.target_setting_month_baseline_hit_title_prev_year
    }

internal fun getBaselineLabelRes(type: BaselineType?) =
    when (type) {
        BaselineType.PrevMonth -> R.string.target_setting_month_baseline_prev_month
        BaselineType.PrevYear -> R.string.target_setting_month_baseline_prev_year
        null -> R.string.target_setting_month_baseline_prev_year
    }

internal fun formatMonthTitle(context: Context, selectedMonth: YearMonth): CharSequence =
    context.getString(R.string.target_setting_month_first, context.getString(R.string.date_month, selectedMonth.monthValue))

internal fun formatBaselineDifference(value: BaselineValue, context: Context): Spanned =
    fromHtmlText(
        context.getString(
            getBaselineTitleRes(value.baselineType),
            budgetPerUnit(value.baselineId, value.amount.toBigDecimal())?.toString() ?: context.getString(R.string.no_value),
        ),
    )

internal fun formatBaselineLabel(field: MonthBudgetField, context: Context): Spanned =
    fromHtmlText(
        context.getString(
            getBaselineTitleRes(field.baseline?.type),
            field.baseline?.let {
                // Both a missing baseline and a null result from budgetPerBaseline end in the
                // no_value text below.
                it.budgetPerBaseline(field.budget.toBigDecimal())?.toString()
            } ?: context.getString(R.string.no_value),
        ),
    )

internal fun formatBudgetText(field: MonthBudgetField, context: Context): String =
    CountFormat.formatCount(field.budget, context)

internal fun formatBudgetValue(field: MonthBudgetField): String =
    field.budget.takeIf { it > 0 }?.toString().orEmpty()

internal fun formatAmountLabel(map: Map<SalesCategory, BigDecimal>, context: Context): CharSequence {
    // The total comes from sumValues over the map, and its size chooses between the two formats
    // below.
    val sum = map.sumValues()
    return if (sum >= TEN_THOUSAND) {
        // At 10,000 or more the total is shown in units of ten thousand with one decimal, rounded
        // down: 123,456 becomes "12.3" followed by the man_en string, inside format_hundreds
        // parsed as HTML.
        fromHtmlText(
            context.getString(
                R.string.format_hundreds,
                sum
                    .divide(TEN_THOUSAND, 1, RoundingMode.FLOOR)
                    .toPlainString(),
                context.getString(R.string.man_en),
            ),
        )
    } else {
        // Below 10,000 the fraction is dropped by rounding down, for example 9,999.9 becomes 9999
        // before formatInt.
        formatInt(sum.setScale(0, RoundingMode.FLOOR).toInt())
    }
}

internal fun logPageView(activity: BaseActivity, viewName: TargetSettingScreen, extras: EventExtras? = null) {
    // A null extras leaves the event's description null instead of an empty map.
    activity.mateLogger.sendEvent(
        MatePageViewEvent(
            viewName = viewName.value,
            description = extras?.toMap(),
        ),
    )
}

internal fun logTapEvent(activity: BaseActivity, viewName: TargetSettingScreen, feature: ComponentName2, function: ButtonAction, extras: EventExtras? = null) {
    // The screen, component and action enums are each sent by their value string.
    activity.mateLogger.sendEvent(
        MateTapEvent(
            viewName = viewName.value,
            feature = feature.value,
            function = function.value,
            description = extras?.toMap(),
        ),
    )
}

internal fun formatDifference(value: BaselineValue, context: Context): CharSequence {
    // A missing baselineId shows the no_value text wrapped in budget_comparison_value_format,
    // while a present one is formatted by CountFormat; either result fills the label chosen from
    // baselineType.
    val baseline = value.baselineId?.let { CountFormat.formatCount(it, context) }
        ?: context.getString(R.string.budget_comparison_value_format, context.getString(R.string.no_value))
    return context.getString(getBaselineLabelRes(value.baselineType), baseline)
}

internal fun formatDifferenceValue(value: BaselineValue, context: Context): String =
    CountFormat.formatCount(value.amount, context)

internal fun formatBaselineText(field: MonthBudgetField, context: Context): CharSequence {
    // Same fallback as formatDifference, but the shown number is the baseline's sales figure and
    // the label follows the baseline's type, which is null when there is no baseline.
    val baseline = field.baseline?.let { CountFormat.formatCount(it.sales, context) }
        ?: context.getString(R.string.budget_comparison_value_format, context.getString(R.string.no_value))
    return context.getString(getBaselineLabelRes(field.baseline?.type), baseline)
}

private fun setDotActive(view: TextView, active: Boolean) {
    // Both the background drawable and the text colour change together, so the dot and its digit
    // keep enough contrast in either state.
    view.background = getDrawable(
        view.context,
        if (active) {
            R.drawable.bg_dot_active
        } else {
            R.drawable.bg_dot_inactive
        },
    )
    // 0xFF555555 does not fit in Int, so Kotlin types it as Long; toInt gives the opaque grey ARGB
    // value that setTextColor expects.
    view.setTextColor(if (active) Color.WHITE else 0xFF555555.toInt())
}

internal fun updateDots(binding: ThreeTextRowBinding, screen: TargetSettingScreens) {
    // At most one dot is active: screens 2 to 4 each light their own dot, while Screen1Description
    // and Screen5Complete leave all three inactive.
    setDotActive(binding.firstText, screen == TargetSettingScreens.Screen2MonthSelect)
    setDotActive(binding.secondText, screen == TargetSettingScreens.Screen3MonthBudget)
    setDotActive(binding.thirdText, screen == TargetSettingScreens.Screen4MonthConfirm)
}

private fun addDivider(group: ViewGroup, last: Boolean) {
    // The divider is attached to the group at once, so dividers and cells keep the order in which
    // they are added.
    val binding = DividerRowBinding3.inflate(LayoutInflater.from(group.context), group, true)
    if (last) {
        // Removing the background keeps the divider's space in the row but hides its line.
        binding.root.background = null
    }
}

private fun addRow(layout: TableLayout, func: TableRow.() -> Unit) {
    val row = TableRow(layout.context)
    // Turning off baseline alignment stops the row from shifting cells of different heights to
    // line up their text baselines.
    row.isBaselineAligned = false
    // The builder runs with the row as receiver, so its children are added before the row itself
    // is attached to the table.
    row.func()
    layout.addView(row, TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT))
}

private fun fillWeekHeaders(dayCount: Int, week: DayOfWeek, inflater: LayoutInflater, context: Context, row: TableRow) {
    (0 until dayCount).map { week.plus(it.toLong()) }.forEachIndexed { idx, day ->
        if (idx > 0) {
            // Header dividers are always drawn without a line, which still gives the header row
            // seven cells and six dividers to match the date rows.
            addDivider(row, true)
        }
        WeekdayHeaderBinding.inflate(inflater, row, true).text.text = context.getString(getDayOfWeekLabel(day))
    }
}

private fun fillDateCells(list: List<LocalDate?>, cellInflater: (LayoutInflater, TableRow, LocalDate?) -> Unit, inflater: LayoutInflater, row: TableRow) {
    list.forEachIndexed { idx, date ->
        if (idx > 0) {
            // A divider loses its line only when the cells on both sides are empty. In [null,
            // null, 1] the first divider is blank and the second, next to day 1, stays visible.
            addDivider(row, date == null && list[idx - 1] == null)
        }
        // The span in setRowSpan counts one view per date, so cellInflater should add exactly one
        // view to the row.
        cellInflater(inflater, row, date)
    }
}

// The spacer spans all day cells plus the dividers between them.
private fun setRowSpan(inflater: LayoutInflater, columns: Int, row: TableRow) {
    val vh = RootOnlyBinding.inflate(inflater, row, true)
    // Inflating with the row as parent makes the root's layout params TableRow.LayoutParams, which
    // this cast relies on.
    val lp = vh.root.layoutParams as TableRow.LayoutParams
    // With 7 columns the span is 13, which is seven cells plus six dividers.
    lp.span = 2 * columns - 1
}

private fun addSpacerRow(layout: TableLayout, inflater: LayoutInflater, columns: Int) {
    addRow(layout) {
        setRowSpan(inflater, columns, this)
    }
}

// Weekday header row, then a spacer row and a row of date cells per week, closed by a spacer row.
internal fun buildCalendar(layout: TableLayout, month: YearMonth, dowStart: DayOfWeek, cellInflater: (LayoutInflater, TableRow, LocalDate?) -> Unit) {
    val context = layout.context
    val inflater = LayoutInflater.from(context)
    // Each week from calendarWeeks is a list of nullable dates that becomes one row of cells.
    val weeks = month.calendarWeeks(dowStart)
    // Clearing first lets the same layout be rebuilt for another month without keeping rows from
    // the previous one.
    layout.removeAllViews()
    addRow(layout) {
        // Seven header columns match the column count passed to every spacer row, so the spans
        // line up with the header.
        fillWeekHeaders(7, dowStart, inflater, context, this)
    }
    weeks.forEach { week ->
        addSpacerRow(layout, inflater, 7)
        addRow(layout) {
            fillDateCells(week, cellInflater, inflater, this)
        }
    }
    addSpacerRow(layout, inflater, 7)
}
}
