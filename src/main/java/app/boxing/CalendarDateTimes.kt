package app.boxing

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * Returns the business date (日付切り替え: 6:00) for this date-time.
 * Subtracts 6 hours, then converts to [LocalDate].
 */
fun LocalDateTime.toBusinessDate(): LocalDate {
    // For example, 2024-03-05T05:59 maps to 2024-03-04, and 2024-03-05T06:00 maps to 2024-03-05.
    return minusHours(6).toLocalDate()
}

fun LocalDateTime.formatSlashedTime(): String {
    return format(DateTimeFormatter.ofPattern("yyyy/M/d HH:mm"))
}

fun LocalDateTime.formatDottedTime(): String {
    return format(DateTimeFormatter.ofPattern("yyyy.M.d HH:mm"))
}

fun LocalDateTime.formatShortTime(): String {
    return format(DateTimeFormatter.ofPattern("M/d HH:mm"))
}

/** Month/day with the weekday, e.g. "03/05(火) 21:10", as a note's or comment's time. */
fun LocalDateTime.formatMmddEEEE(): String {
    return format(DateTimeFormatter.ofPattern("MM/dd")) + toLocalDate().dayOfWeekSymbol() + format(DateTimeFormatter.ofPattern(" HH:mm"))
}

fun LocalDateTime.toYearMonth(): YearMonth {
    return YearMonth.of(year, monthValue)
}
