/*
 * Splits monthly store sales budgets across days and builds the daily budget request from them.
 * The sales disassemble type comes from the outside and lunch flags, and it decides which category
 * fields buildMonthFields creates and which yearly totals sumForType adds. Those fields feed
 * calcDateBudgetMap, whose date-to-category map goes to buildRequestDailyBudget. applyPercent and
 * budgetPerUnit convert in both directions between amounts and percents of a baseline, and
 * calcBudgetRange combines them. appendDigitsUpTo is a separate text helper that keeps only digits
 * within a length limit.
 */
package app.analytics.event

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.YearMonth
import kotlin.math.max
import app.boxing.clamp
import app.boxing.daysOfMonth
import jp.valnoria.domain.interActivity.targetSetting.Baseline
import jp.valnoria.domain.interActivity.targetSetting.BaselineType
import jp.valnoria.domain.interActivity.targetSetting.MonthBudgetField
import jp.valnoria.domain.interActivity.targetSetting.SalesCategory
import jp.valnoria.domain.interActivity.targetSetting.SalesDisassembleType
import jp.valnoria.domain.model.budgetSetting.BudgetSalesDaily
import jp.valnoria.domain.model.budgetSetting.RequestDailyBudgetV2
import jp.valnoria.domain.model.budgetSetting.StoreBudgetDaily
import jp.valnoria.domain.model.budgetSetting.StoreBudgetYearly
import logging.Logger

private val HUNDRED = BigDecimal(100)
/**
 * Results of applyPercent pass through clamp with this range.
 */
private val amountRange = 0L..999_999_999_999L
/**
 * Only ASCII digits fall in this range, so full-width digits are dropped by appendDigitsUpTo.
 */
private val digitRange = '0'..'9'

internal fun StoreBudgetDaily.hasAnyPositiveRatio(): Boolean =
    salesBudgetRatios.any { it.budgetRatio.toBigDecimal() > BigDecimal.ZERO }

/**
 * Null or nonpositive amounts give null. Otherwise the result is amount × percent / 100, rounded
 * up to a whole number. Example: 1001 at 10.5 gives 10510.5 / 100 = 105.105, which rounds up to
 * 106.
 */
internal fun applyPercent(amount: Long?, percent: BigDecimal): Long? {
    if (amount == null || amount <= 0L) {
        return null
    }

    return BigDecimal.valueOf(amount)
        .multiply(percent)
        .divide(HUNDRED, 0, RoundingMode.CEILING)
        .toLong()
        .clamp(amountRange)
}

internal fun Baseline.applyBaselinePercent(percent: BigDecimal): Long? {
    return applyPercent(sales, percent)
}

/**
 * Spreads each field's monthly budget over the kept days in proportion to their ratios, flooring
 * each share, then moves the floored remainder onto the last kept day so each category's days sum
 * back to its budget. Example: budget 100 over three days with ratio 1 gives 33, 33, 34.
 */
internal fun StoreBudgetDaily.calcDateBudgetMap(
    holidays: Set<LocalDate>,
    fields: List<MonthBudgetField>,
): Map<LocalDate, Map<SalesCategory, BigDecimal>> {
    val firstDate = yearMonth
    // If a businessDate repeats, associate keeps the last ratio for it.
    val ratioByDate = salesBudgetRatios.associate { it.businessDate to it.budgetRatio.toBigDecimal() }

    val daysRatios: List<Pair<LocalDate, BigDecimal>> = firstDate.daysOfMonth().mapNotNull { date ->
        // 休日対応
        val ratio = when {
            date in holidays -> null
            ratioByDate[date] == null -> null
            ratioByDate[date]!! <= BigDecimal.ZERO -> null
            else -> ratioByDate[date]
        } ?: return@mapNotNull null
        date to ratio
    }

    // Every kept ratio is positive, so the total is nonzero whenever any day is kept, and the
    // divide below runs only in that case.
    val ratioTotal = daysRatios.fold(BigDecimal.ZERO) { acc, (_, ratio) -> acc + ratio }

    val list: List<Pair<LocalDate, Map<SalesCategory, BigDecimal>>> = daysRatios.map { (date, ratio) ->
        val byCategory = fields.associate { field ->
            field.category to BigDecimal.valueOf(field.budget)
                .multiply(ratio)
                .divide(ratioTotal, 0, RoundingMode.FLOOR)
        }
        date to byCategory
    }

    // Per-category remainder lost to flooring; categories with no positive remainder are left out,
    // and they add zero on the last day.
    val lastBudget: Map<SalesCategory, BigDecimal> = fields.mapNotNull { field ->
        val fieldTotal = list.fold(BigDecimal.ZERO) { acc, item ->
            acc + (item.second[field.category] ?: BigDecimal.ZERO)
        }
        val adjusted = field.budget.toBigDecimal() - fieldTotal
        if (adjusted > BigDecimal.ZERO) {
            field.category to adjusted
        } else {
            null
        }
    }.toMap()

    val calculated: List<Pair<LocalDate, Map<SalesCategory, BigDecimal>>> =
        if (list.isEmpty()) {
            // An empty list means no day had a usable ratio, so the result is an empty map.
            Logger.write("calcDateBudgetMap: empty! ratioTotal=$ratioTotal, daysRatios.size=${daysRatios.size}, ratioByDate.size=${ratioByDate.size}")
            list
        } else if (lastBudget.isEmpty()) {
            list
        } else {
            val data = list.toMutableList()
            // Only the last kept date receives the remainder, rebuilt with every field's category
            // present.
            data[data.lastIndex].let { (date, value) ->
                val base = fields.map { it.category }.associateWith { category ->
                    val d = value[category] ?: BigDecimal.ZERO
                    val b = lastBudget[category] ?: BigDecimal.ZERO
                    // 調整する
                    d + b
                }
                data[data.lastIndex] = date to base
            }
            data
        }

    // 零売のみの日付は除外する
    return calculated.filter { (_, categoryMap) ->
        categoryMap.sumValues() > BigDecimal.ZERO
    }.associate { it.first to it.second }
}

/**
 * Expresses budget as a percent of units, floored to one decimal; null or nonpositive units give
 * null. Example: budget 1234 on units 1000 gives 123400 / 1000 = 123.4.
 */
internal fun budgetPerUnit(units: Long?, budget: BigDecimal): BigDecimal? {
    if (units == null || units <= 0L) {
        return null
    }

    return budget.multiply(HUNDRED)
        .divide(BigDecimal.valueOf(units), 1, RoundingMode.FLOOR)
}

internal fun Baseline.budgetPerBaseline(budget: BigDecimal): BigDecimal? {
    return budgetPerUnit(sales, budget)
}

// 予算の前後１の範囲を算出する
internal fun calcBudgetRange(units: Long?, currentBudget: BigDecimal): Pair<Long?, Long?>? {
    // The value is a percent with one decimal, despite the variable name.
    val budgetPer1000 = budgetPerUnit(units, currentBudget) ?: return null
    // FLOOR moves negative values toward negative infinity, not toward zero.
    val integer = budgetPer1000.setScale(0, RoundingMode.FLOOR)
    // UNNECESSARY cannot throw here because integer already has scale 0.
    val base = integer.setScale(1, RoundingMode.UNNECESSARY)
    // Example: units 1000, budget 1234 gives 123.4, so low is 123 and high is 124, mapping to 1230
    // and 1240. With budget 1230 the percent is exactly 123.0, so low drops to 122, giving 1220 to
    // 1240.
    val low = if (budgetPer1000 == base) {
        // 丁度だったら－１する
        base.subtract(BigDecimal.ONE)
    } else {
        base
    }
    val high = base.add(BigDecimal.ONE)
    // applyPercent returns null only for null or nonpositive units, which budgetPerUnit already
    // turned into a null return above.
    return applyPercent(units, low)!! to applyPercent(units, high)!!
}

/**
 * Copies the monthly budget fields and builds one BudgetSalesDaily entry per day of yearMonth.
 * Days missing from dateBudgetMap get zero in every sales field.
 */
internal fun buildRequestDailyBudget(
    akrCode: String,
    storeBudgetDaily: StoreBudgetDaily,
    dateBudgetMap: Map<LocalDate, Map<SalesCategory, BigDecimal>>,
    yearMonth: YearMonth = storeBudgetDaily.yearMonth,
): RequestDailyBudgetV2 {
    return RequestDailyBudgetV2(
        akrCode = akrCode,
        budgetCustomerPayment = storeBudgetDaily.budgetCustomerPayment,
        budgetDinnerCustomerPayment = storeBudgetDaily.budgetDinnerCustomerPayment,
        budgetFoodCost = storeBudgetDaily.budgetFoodCost,
        budgetFoodCostInputType = storeBudgetDaily.budgetFoodCostInputType,
        budgetFoodCostRate = formatRate(storeBudgetDaily.budgetFoodCostRate, 1, RoundingMode.DOWN),
        budgetLaborCost = storeBudgetDaily.budgetLaborCost,
        budgetLaborCostInputType = storeBudgetDaily.budgetLaborCostInputType,
        budgetLaborCostRate = formatRate(storeBudgetDaily.budgetLaborCostRate, 1, RoundingMode.DOWN),
        budgetLunchCustomerPayment = storeBudgetDaily.budgetLunchCustomerPayment,
        budgetOtherCost = storeBudgetDaily.budgetOtherCost,
        budgetOtherCostInputType = storeBudgetDaily.budgetOtherCostInputType,
        budgetOtherCostRate = formatRate(storeBudgetDaily.budgetOtherCostRate, 1, RoundingMode.DOWN),
        budgetOutsideCustomerPayment = storeBudgetDaily.budgetOutsideCustomerPayment,
        dailyBudgetSales = yearMonth.daysOfMonth().map { date ->
            var dinner = BigDecimal.ZERO
            var lunch = BigDecimal.ZERO
            var outside = BigDecimal.ZERO
            var total = BigDecimal.ZERO
            // Every category adds to total, Dinner and Inside both go to dinnerSales, and
            // NotDisassemble counts only in total.
            dateBudgetMap[date]?.forEach { (category, budget) ->
                total += budget
                when (category) {
                    SalesCategory.Dinner,
                    SalesCategory.Inside,
                    -> dinner += budget

                    SalesCategory.Lunch -> lunch += budget
                    SalesCategory.Outside -> outside += budget
                    SalesCategory.NotDisassemble -> Unit
                }

            }
            // toLong drops any fraction; values from calcDateBudgetMap are already whole numbers.
            BudgetSalesDaily(
                businessDate = date,
                dinnerSales = dinner.toLong(),
                lunchSales = lunch.toLong(),
                outsideSales = outside.toLong(),
                sales = total.toLong(),
            )
        },
        yearMonth = yearMonth
    )
}

/**
 * Returns null when the source range is empty and "" when no room is left. Otherwise it returns
 * only the digit runs of source[start, end), up to the room left in dest once dstStart..dstEnd is
 * replaced.
 */
internal fun appendDigitsUpTo(
    source: CharSequence,
    start: Int,
    end: Int,
    destLength: Int,
    dstStart: Int,
    dstEnd: Int,
    maxLength: Int,
    replacementCreator: () -> TextBuffer,
): CharSequence? {
    // 元からある数字の個数を空いてる場所の最大数字になるように追加する
    val inputTotal = end - start
    if (inputTotal <= 0) {
        return null
    }

    // Example: maxLength 5 and dest length 3 with nothing replaced leave 2.
    var remainingAvailable = maxLength - (destLength - (dstEnd - dstStart))
    if (remainingAvailable <= 0) {
        // null以外で空文字を返すと入らないようにできる
        return ""
    }

    val buffer = replacementCreator()
    var index = start
    // Example: with room 2 and source "a4b56", 'a' is skipped, "4" is appended, 'b' is skipped,
    // then "5" fills the room, giving "45".
    while (index < end && remainingAvailable > 0) {
        while (index < end) {
            val charAt = source[index]
            if (charAt in digitRange) break
            index++
        }

        if (index >= end) {
            break
        }

        var lastIndex = index + 1
        // Capping each run at the remaining room keeps the output within maxLength.
        val maxEndIndex = minOf(end, index + remainingAvailable)
        while (lastIndex < maxEndIndex) {
            val charAt = source[lastIndex]
            if (charAt !in digitRange) {
                break
            }
            lastIndex++
        }

        buffer.append(source.subSequence(index, lastIndex))
        val appended = lastIndex - index
        remainingAvailable -= appended
        index = lastIndex
    }

    return buffer.text
}

/**
 * Lunch counts as used unless it is explicitly disabled.
 */
internal fun StoreBudgetDaily.disassembleTypeOf(): SalesDisassembleType {
    return toDisassembleType(
        hasOutside = isOutsideUse,
        hasLunch = !isLunchUseDisabled,
    )
}

internal fun StoreBudgetYearly.disassembleTypeOfYearly(): SalesDisassembleType {
    return toDisassembleType(
        hasOutside = isOutsideUse,
        hasLunch = !isLunchUseDisabled,
    )
}

/**
 * These are the dates calcDateBudgetMap skips because their ratio is not positive.
 */
internal fun StoreBudgetDaily.zeroRatioDates(): Set<LocalDate> {
    return salesBudgetRatios
        .filter { it.budgetRatio.toBigDecimal() <= BigDecimal.ZERO }
        .map { it.businessDate }
        .toSet()
}

/**
 * error() throws IllegalStateException when selectedMonth is absent from monthList.
 */
internal fun hasBudgetInMonth(
    disassembleType: SalesDisassembleType,
    monthList: List<StoreBudgetYearly.Details>,
    selectedMonth: YearMonth,
): Boolean {
    val monthDetail = monthList.firstOrNull { it.yearMonth == selectedMonth }
        ?: error("can't find month for $selectedMonth")
    return monthDetail.sumForType(disassembleType) > 0L
}

/**
 * The field list order follows the disassemble type.
 */
internal fun StoreBudgetDaily.buildMonthFields(
    details: StoreBudgetYearly.Details?,
    disassembleType: SalesDisassembleType = disassembleTypeOf(),
): List<MonthBudgetField> {
    return when (disassembleType) {
        SalesDisassembleType.LunchDinnerOutside -> listOf(
            buildLunchField(this, details),
            buildCategoryField(this, details, SalesCategory.Dinner),
            buildOutsideField(this, details),
        )

        SalesDisassembleType.LunchDinner -> listOf(
            buildLunchField(this, details),
            buildCategoryField(this, details, SalesCategory.Dinner),
        )

        SalesDisassembleType.InsideOutside -> listOf(
            buildCategoryField(this, details, SalesCategory.Inside),
            buildOutsideField(this, details),
        )

        SalesDisassembleType.NotDisassemble -> listOf(
            buildNotDisassembleField(this, details),
        )
    }
}

/**
 * Outside with lunch gives three categories; outside without lunch becomes InsideOutside.
 */
internal fun toDisassembleType(hasOutside: Boolean, hasLunch: Boolean): SalesDisassembleType {
    return when (hasOutside) {
        true -> if (hasLunch) SalesDisassembleType.LunchDinnerOutside else SalesDisassembleType.InsideOutside
        false -> if (hasLunch) SalesDisassembleType.LunchDinner else SalesDisassembleType.NotDisassemble
    }
}

/**
 * Prefers the previous-year baseline. It falls back to the previous-month detail when that value
 * is null or nonpositive, and a null details gives no fallback.
 */
private fun buildLunchField(daily: StoreBudgetDaily, details: StoreBudgetYearly.Details?): MonthBudgetField {
    return MonthBudgetField(
        category = SalesCategory.Lunch,
        oldBudget = daily.monthlyBudgetLunchSales,
        baseline = BaselineType.PrevYear.makeBaseline(daily.baselineMonthlyLunchSales)
            ?: BaselineType.PrevMonth.makeBaseline(details?.lunchSales),
    )
}

/**
 * Reads the dinner budget and dinner baselines for whichever category is passed, so the Inside
 * field uses dinner values.
 */
private fun buildCategoryField(
    daily: StoreBudgetDaily,
    details: StoreBudgetYearly.Details?,
    category: SalesCategory,
): MonthBudgetField {
    return MonthBudgetField(
        category = category,
        oldBudget = daily.monthlyBudgetDinnerSales,
        baseline = BaselineType.PrevYear.makeBaseline(daily.baselineMonthlyDinnerSales)
            ?: BaselineType.PrevMonth.makeBaseline(details?.dinnerSales),
    )
}

private fun buildNotDisassembleField(
    daily: StoreBudgetDaily,
    details: StoreBudgetYearly.Details?,
): MonthBudgetField {
    return MonthBudgetField(
        category = SalesCategory.NotDisassemble,
        oldBudget = daily.monthlyBudgetSales,
        baseline = BaselineType.PrevYear.makeBaseline(daily.baselineMonthlySales)
            ?: BaselineType.PrevMonth.makeBaseline(details?.sales),
    )
}

private fun buildOutsideField(
    daily: StoreBudgetDaily,
    details: StoreBudgetYearly.Details?,
): MonthBudgetField {
    return MonthBudgetField(
        category = SalesCategory.Outside,
        oldBudget = daily.monthlyBudgetOutsideSales,
        baseline = BaselineType.PrevYear.makeBaseline(daily.baselineMonthlyOutsideSales)
            ?: BaselineType.PrevMonth.makeBaseline(details?.outsideSales),
    )
}

/**
 * Adds budgets and baseline sales with negatives counted as zero. The type is taken from the first
 * field that has a baseline, and a zero baseline total becomes null.
 */
internal fun List<MonthBudgetField>.summarizeFields(): BaselineValue {
    var baselineType: BaselineType? = null
    var baselineSales = 0L
    var salesPerformance = 0L

    forEach { field ->
        salesPerformance += max(0L, field.budget)
        field.baseline?.let { bl ->
            baselineSales += max(0L, bl.sales)
            if (baselineType == null) {
                baselineType = bl.type
            }
        }
    }

    return BaselineValue(
        baselineType,
        baselineSales.takeIf { it > 0L },
        salesPerformance,
    )
}

/**
 * InsideOutside counts the dinner budget as the inside part, matching buildCategoryField.
 */
internal fun StoreBudgetYearly.Details.sumForType(disassembleType: SalesDisassembleType): Long {
    return when (disassembleType) {
        SalesDisassembleType.LunchDinnerOutside ->
            budgetLunchSales + budgetDinnerSales + budgetOutsideSales

        SalesDisassembleType.LunchDinner -> budgetLunchSales + budgetDinnerSales
        SalesDisassembleType.InsideOutside -> budgetDinnerSales + budgetOutsideSales
        SalesDisassembleType.NotDisassemble -> budgetSales
    }
}

/**
 * A null isNationalHoliday is treated as not flagged.
 */
internal fun StoreBudgetDaily.flaggedDates(): Set<LocalDate> {
    return dailyBudgetSales
        .filter { it.isNationalHoliday == true }
        .map { it.businessDate }
        .toSet()
}

// Parses a rate string and formats it with the given scale
private fun formatRate(value: String, scale: Int, mode: RoundingMode): String {
    return BigDecimal(value).setScale(scale, mode).toPlainString()
}

/**
 * Null or nonpositive sales yield null, which triggers the elvis fallback in the build*Field
 * functions.
 */
internal fun BaselineType.makeBaseline(sales: Long?): Baseline? {
    return sales?.takeIf { it > 0L }?.let { Baseline(this, it) }
}

/**
 * An empty map sums to zero.
 */
internal fun Map<SalesCategory, BigDecimal>.sumValues(): BigDecimal {
    return values.fold(BigDecimal.ZERO) { acc, value -> acc + value }
}
