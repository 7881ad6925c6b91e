/*
 * Date helpers around java.time.LocalDate: conversions between dates and epoch milliseconds in a
 * given zone, month and day stepping, and parsing and formatting in dashed, slashed and Japanese
 * forms. Weekday labels come from two when tables, and the holiday table is reached only through
 * formatShortWithHoliday. The two parsers differ on bad input: parseDashedDate throws, while
 * parseSlashedDateOrNull reports the error and returns null.
 */
package app.boxing

import app.domain.ServiceLocator
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

private val BASE_DATE: LocalDate = LocalDate.of(2013, 1, 1)

val baseDate: LocalDate get() = BASE_DATE

/**
 * Gives signed whole days, e.g. 2024-01-01 to 2024-01-31 gives 30, and swapping the arguments
 * gives -30.
 */
fun daysBetween(before: LocalDate, after: LocalDate): Long {
    return ChronoUnit.DAYS.between(before, after)
}

/**
 * The calendar date depends on the zone: epoch 0 is 1970-01-01 in UTC but 1969-12-31 in a zone
 * west of UTC.
 */
fun fromEpochMillis(
    epochMillis: Long,
    zoneId: ZoneId,
): LocalDate {
    return Instant.ofEpochMilli(epochMillis).atZone(zoneId).toLocalDate()
}

/** Start of the date in zoneId as epoch milliseconds; the reverse of fromEpochMillis. */
fun toEpochMillis(date: LocalDate, zoneId: ZoneId): Long = date.atStartOfDay(zoneId).toInstant().toEpochMilli()

fun LocalDate.firstDayOfMonth(): LocalDate {
    return withDayOfMonth(1)
}

fun LocalDate.dayOfWeekSymbol(): String {
    return when (dayOfWeek) {
        DayOfWeek.MONDAY -> "(月)"
        DayOfWeek.TUESDAY -> "(火)"
        DayOfWeek.WEDNESDAY -> "(水)"
        DayOfWeek.THURSDAY -> "(木)"
        DayOfWeek.FRIDAY -> "(金)"
        DayOfWeek.SATURDAY -> "(土)"
        DayOfWeek.SUNDAY -> "(日)"
        else -> ""
    }
}
/**
 * Adds the 祝 mark to the weekday; whether the date is a holiday is left to the caller.
 */
private fun LocalDate.dayOfWeekHolidaySymbol(): String {
    return when (dayOfWeek) {
        DayOfWeek.MONDAY -> "(月・祝)"
        DayOfWeek.TUESDAY -> "(火・祝)"
        DayOfWeek.WEDNESDAY -> "(水・祝)"
        DayOfWeek.THURSDAY -> "(木・祝)"
        DayOfWeek.FRIDAY -> "(金・祝)"
        DayOfWeek.SATURDAY -> "(土・祝)"
        DayOfWeek.SUNDAY -> "(日・祝)"
        else -> ""
    }
}

fun LocalDate.previousMonth(): LocalDate {
    return minusMonths(1)
}

fun LocalDate.lastDayOfPreviousMonth(): LocalDate {
    // minusMonths clamps the day, so 2024-03-31 becomes 2024-02-29, and setting the day to that
    // month's length keeps 29.
    return previousMonth().withDayOfMonth(previousMonth().lengthOfMonth())
}

fun LocalDate.minusOneWeek(): LocalDate {
    return minusDays(7)
}

fun String.parseDashedDate(): LocalDate {
    // Single M and d accept one or two digits, so both 2024-3-5 and 2024-03-05 parse.
    val formatter = DateTimeFormatter.ofPattern("yyyy-M-d")
    return LocalDate.parse(this, formatter)
}

fun String.parseSlashedDateOrNull(): LocalDate? {
    return try {
        LocalDate.parse(this, DateTimeFormatter.ofPattern("yyyy/M/d"))
    } catch (e: Throwable) {
        ServiceLocator.logcat.e(e, "parseLocalDateSlashed failed.")
        null
    }
}
fun LocalDate.formatDashedDate(): String {
    return format(DateTimeFormatter.ofPattern("yyyy-M-d"))
}

fun LocalDate.formatDayOfMonth(): String {
    return format(DateTimeFormatter.ofPattern("d"))
}

fun LocalDate.toStartOfDayMillis(
    zoneId: ZoneId,
): Long {
    // Takes midnight in zoneId and converts it through ZonedDateTime.toEpochMillis.
    return ZonedDateTime.of(this, LocalTime.of(0, 0, 0, 0), zoneId).toEpochMillis()
}

fun LocalDate.formatJapaneseMonthDay(): String {
    return format(DateTimeFormatter.ofPattern("M月d日"))
}

fun LocalDate.formatMonthDayWithWeekday(): String {
    return formatJapaneseMonthDay() + dayOfWeekSymbol()
}

fun LocalDate.formatJapaneseDate(): String {
    return format(DateTimeFormatter.ofPattern("yyyy年M月d日"))
}


fun LocalDate.formatShortMonthDay(): String {
    return format(DateTimeFormatter.ofPattern("M/d"))
}

fun LocalDate.formatShortWithWeekday(): String {
    return "${formatShortMonthDay()} ${dayOfWeekSymbol()}"
}

fun LocalDate.formatShortWithHoliday(): String {
    return "${formatShortMonthDay()} ${dayOfWeekHolidaySymbol()}"
}

fun LocalDate.formatSlashedDate(): String {
    return format(DateTimeFormatter.ofPattern("yyyy/M/d"))
}

fun LocalDate.toYearMonth(): YearMonth {
    return YearMonth.of(year, monthValue)
}

fun LocalDate.formatYearMonthDashed(): String {
    // Zero-pads the month, e.g. 2024-03, unlike formatDashedDate, which leaves it unpadded.
    return format(DateTimeFormatter.ofPattern("yyyy-MM"))
}

fun LocalDate.nextDay(): LocalDate {
    return plusDays(1)
}

fun LocalDate.previousDay(): LocalDate {
    return minusDays(1)
}
