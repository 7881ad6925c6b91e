/*
 * Calendar helpers for YearMonth: a month's days, months between two, week rows, and formatting
 * and lenient parsing.
 */
package app.boxing

import timber.log.Timber
import app.lists.removeFirstElement
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

fun YearMonth.daysOfMonth(): List<LocalDate> {
    return (1..lengthOfMonth()).map { day -> atDay(day) }
}

fun monthsBetween(before: YearMonth, after: YearMonth): Long {
    return ChronoUnit.MONTHS.between(before, after)
}

fun YearMonth.calendarWeeks(dowStart: DayOfWeek = DayOfWeek.MONDAY): List<List<LocalDate?>> {
    return buildList {
        val dates = daysOfMonth().toMutableList()
        val dayOfWeeks = (0 until 7).map { dowStart.plus(it.toLong()) }
        while (!dates.isEmpty()) {
            // Each row fills seven weekday slots in order and takes the next date only when its
            // weekday matches. A 30-day month starting on Wednesday, with a Monday start, gives a
            // first row of two nulls then five dates, and the last row's trailing slots stay null.
            add(dayOfWeeks.map { if (dates.firstOrNull()?.dayOfWeek == it) dates.removeFirstElement() else null })
        }
    }
}

fun YearMonth.formatJapaneseYearMonth(): String {
    return format(DateTimeFormatter.ofPattern("yyyy年M月"))
}

fun String?.parseYearMonthOrNull(): YearMonth? {
    return try {
        // A null from nullIfBlank() yields null, and any parse failure is logged and yields null.
        nullIfBlank()?.let { YearMonth.parse(this) }
    } catch (e: Throwable) {
        Timber.d(e, "toYearMonthOrNull failed. $this")
        null
    }
}
