package calendar

import app.boxing.daysOfMonth
import java.time.LocalDate
import java.time.YearMonth

/**
 * The pages of the record detail pager: every day of the month that holds [date] (yyyy-MM-dd),
 * first day first, so the page of a date is its day of month minus one.
 */
fun defaultDates(date: String): List<String> =
    YearMonth.from(LocalDate.parse(date)).daysOfMonth().map { it.toString() }
