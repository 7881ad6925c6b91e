package calendar

import app.boxing.daysOfMonth
import java.time.LocalDate
import java.time.YearMonth

/**
 * The pages of the record detail pager: every day of the month that holds [date] (yyyy-MM-dd),
 * newest day first, as the activity pages forward to the day before (onPrevious is currentItem + 1).
 */
fun defaultDates(date: String): List<String> =
    YearMonth.from(LocalDate.parse(date)).daysOfMonth().map { it.toString() }.reversed()
