package app.picker.date

import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * The months from fromMonth to toMonth, both included; position 0 is fromMonth.
 */
data class MonthRange(
    val fromMonth: YearMonth,
    val toMonth: YearMonth,
) {
    val firstMonth: YearMonth get() = fromMonth

    val lastMonth: YearMonth get() = toMonth

    fun size(): Int = (ChronoUnit.MONTHS.between(fromMonth, toMonth) + 1).coerceAtLeast(0).toInt()

    fun monthAt(position: Int): YearMonth? =
        if (position in 0 until size()) fromMonth.plusMonths(position.toLong()) else null
}
