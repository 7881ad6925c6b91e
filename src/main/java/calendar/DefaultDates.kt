package calendar

import app.boxing.daysOfMonth
import app.boxing.previousDay
import app.boxing.toBusinessDate
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth

/**
 * The pages of the record detail pager: the days of the month that holds [date] (yyyy-MM-dd) from
 * the 1st up to the business day before today (the last day RecordDetailFragment.updateDateButtons
 * lets one reach), or up to [date] itself when that is later, newest day first, as the activity
 * pages forward to the day before (onPrevious is currentItem + 1).
 */
fun defaultDates(date: String): List<String> {
    val shown = LocalDate.parse(date)
    val lastDay = maxOf(LocalDateTime.now().toBusinessDate().previousDay(), shown)
    return YearMonth.from(shown).daysOfMonth().filter { it <= lastDay }.map { it.toString() }.reversed()
}
