/*
 * Builds display text for Topic values: three metric helpers insert a count into a string resource
 * and pass the result through fromHtmlText to get a Spanned, while toLabel turns a topic's
 * timeLabel into text.
 */
@file:JvmName("StatusTextKt")

package app.ui.util

import android.content.Context
import android.text.Spanned
import app.boxing.formatJapaneseDate
import app.boxing.formatJapaneseMonthDay
import app.boxing.formatMonthDayWithWeekday
import app.R
import app.model.Topic

fun Topic.ReviewTopic.toSpannedCount(context: Context): Spanned =
    context.getString(R.string.review_metric, reviewNewCount.toString()).fromHtmlText()

fun Topic.TelTopic.toSpannedTotal(context: Context): Spanned =
    context.getString(R.string.tel_metric, telMissCount.toString()).fromHtmlText()

/**
 * Argument order matters here: the date formatted with its weekday comes first, then the void
 * count.
 */
fun Topic.VoucherVoidTopic.toSpannedRate(context: Context): Spanned =
    context.getString(R.string.void_metric, businessDate.formatMonthDayWithWeekday(), voucherVoidCount.toString()).fromHtmlText()
/**
 * With no else branch, this when must cover every RelativeTime case, so a new constant needs a
 * branch here.
 */
fun Topic.toLabel(context:Context): String = when (val timeLabel = timeLabel) {
    Topic.RelativeTime.NOW -> context.getString(R.string.just_now)
    Topic.RelativeTime.MINUTE -> context.getString(R.string.minutes_ago, age.toMinutes().toString())
    Topic.RelativeTime.HOUR -> context.getString(R.string.hours_ago, age.toHours().toString())
    // The date branches format created, cut to its date, instead of using age.
    Topic.RelativeTime.MONTH_SLASH_DAY -> created.toLocalDate().formatJapaneseMonthDay()
    Topic.RelativeTime.YEAR_MONTH_SLASH_DAY -> created.toLocalDate().formatJapaneseDate()
}
