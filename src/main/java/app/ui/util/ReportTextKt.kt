/*
 * Builds display text, icons and relative times for Notification2 items. Several texts get bold
 * spans wherever a regex matches; each pattern is compiled once and reused from a process-wide
 * map. relativeTimeText picks the coarsest fitting unit from the gap between timestamp and
 * createdAt.
 */
package app.ui.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import app.batch.Notification2
import app.boxing.daysBetween
import app.boxing.monthsBetween
import app.boxing.toYearMonth
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

// Compiled patterns, keyed by their source text
private val cache = ConcurrentHashMap<String, Regex>()

/**
 * Checks the map first and then builds a Regex. putIfAbsent returns any entry another thread
 * stored meanwhile, so every caller ends up with the same instance even if two were built.
 */
private fun cachedOrCreate(pattern: String, supplier: (String) -> Regex = { it.createParsed() }): Regex {
    val existing = cache[pattern]
    if (existing != null) return existing
    val created = supplier(pattern)
    return cache.putIfAbsent(pattern, created) ?: created
}

private fun String.createParsed() = this.toRegex()
/**
 * Copies the input and sets a BOLD span over each match, ending at match.range.last + 1 because
 * IntRange is inclusive, then returns an immutable SpannedString. With no matches the text comes
 * back unstyled.
 */
private fun highlightMatches(pattern: String, input: CharSequence): SpannedString {
    val text = SpannableStringBuilder(input)
    cachedOrCreate(pattern).findAll(input).forEach { match ->
        text.setSpan(
            StyleSpan(Typeface.BOLD),
            match.range.first,
            match.range.last + 1,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
    return SpannedString(text)
}


@DrawableRes
fun Notification2.iconRes(): Int = when (this) {
    is Notification2.AnnounceNotification,
    is Notification2.FeedbackPromptNotification -> R.drawable.edited_note
    is Notification2.TalraDorReportNotification -> R.drawable.shape_circle_orange
    is Notification2.DailyReportReactionNotification -> R.drawable.ic_rate_32
    is Notification2.WeeklyReportNotification,
    is Notification2.MonthlyReportNotification,
    is Notification2.YearlyReportNotification -> R.drawable.ic_chart
    is Notification2.TransferNotification -> R.drawable.bank_transfer
}

/**
 * Announce, reaction and feedback texts pass through as is. For the order-rate text, only the
 * half- or full-width digits-and-percent after の注文率は are bolded, and only when the text ends with
 * です。 and a bracketed note. The other texts bold a fixed phrase. The monthly text parses
 * targetYearMonth with YearMonth.parse, which throws on text that is not in year-month form.
 */
fun Notification2.toDisplayText(context: Context): CharSequence {
    return when (val notification = this) {
        is Notification2.AnnounceNotification -> notification.text
        is Notification2.DailyReportReactionNotification -> notification.text
        is Notification2.FeedbackPromptNotification -> notification.text
        is Notification2.TalraDorReportNotification -> highlightMatches(
            "(?<=の注文率は)[0-9]+[%％](?=です。\\s*[\\(（].*?[\\)）]\\s*\\z)",
            notification.text,
        )
        is Notification2.WeeklyReportNotification ->
            highlightMatches(
                "ウィークリーレポート", "${
                    notification.scheduledDate.weekRangeLabel()
                }のウィークリーレポートが届きました。確認してみましょう。",
            )
        is Notification2.MonthlyReportNotification ->
            highlightMatches(
                "月次レポート",
                context.getString(
                    R.string.weekly_report_summary_text,
                    YearMonth.parse(notification.targetYearMonth)
                        .format(DateTimeFormatter.ofPattern("M月")),
                ),
            )
        is Notification2.YearlyReportNotification ->
            highlightMatches(pattern = "年間まとめレポート", input = notification.text)
        is Notification2.TransferNotification -> highlightMatches("入金情報", notification.text)
    }
}

/**
 * Thresholds are checked in order, first on the Duration and then on calendar counts: 59 seconds
 * is just now, 90 minutes is 1 hour, and 30 hours falls through to days_ago with the daysBetween
 * value.
 */
fun Notification2.relativeTimeText(context: Context): String {
    val duration = Duration.between(timestamp, createdAt)
    val daysBetween = daysBetween(timestamp.toLocalDate(), createdAt.toLocalDate())
    val monthSpan = monthsBetween(timestamp.toYearMonth(), createdAt.toYearMonth())
    return when {
        duration.seconds < 60L -> context.getString(R.string.just_now)
        duration.toMinutes() < 60L -> context.getString(R.string.minutes_ago, duration.toMinutes().toString())
        duration.toHours() < 24L -> context.getString(R.string.hours_ago, duration.toHours().toString())
        daysBetween < 7L -> context.getString(R.string.days_ago, daysBetween.toString())
        // This is reached only at seven or more days. A nonzero month span wins; otherwise weeks
        // are daysBetween / 7, so 20 days with a month span of 0 shows 2.
        monthSpan > 0L -> context.getString(R.string.months_ago, monthSpan.toString())
        else -> context.getString(R.string.weeks_ago, (daysBetween / 7L).toString())
    }
}

/**
 * Spans the seven days before the receiver: a date on the 15th yields the 8th to the 14th of that
 * month, in M月d日 form.
 */
private fun LocalDate.weekRangeLabel(): String {
    val formatter = DateTimeFormatter.ofPattern("M月d日")
    return "${formatShiftedDate(formatter, -7L)}~${formatShiftedDate(formatter, -1L)}"
}

private fun LocalDate.formatShiftedDate(formatter: DateTimeFormatter, days: Long): String {
    return plusDays(days).format(formatter)
}
