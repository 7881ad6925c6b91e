/*
 * Builds Spanned text and color ints for a monthly summary's rate and sales amount. The text comes
 * from format resources passed through fromHtmlText. The colors fall back to black when the user
 * is not subscribed or a needed value is null.
 */
@file:JvmName("RateTextKt")

package app.ui.util

import android.content.Context
import android.text.Spanned
import app.format.formatWithSignOrDefault
import app.model.MonthlySummary
import app.util.formatDouble

fun MonthlySummary.Summary.Monthly.toRateSpanned(rate: Double?, context: Context): Spanned =
    context.getString(R.string.rate_format, rate?.let(::formatDouble) ?: context.getString(R.string.dash) ,context.getString(R.string.unit_percent))
        .fromHtmlText()

fun MonthlySummary.Summary.Monthly.colorForRate(rate: Double?, goalRate: Double?, context: Context, isSubscribed: Boolean,): Int {
    if (!isSubscribed) return context.getColor(R.color.black)
    val rateValue = rate ?: return context.getColor(R.color.black)
    val goalRateValue = goalRate ?: return context.getColor(R.color.black)
    // Only a rate strictly above the goal changes the color: rate 105 with goal 100 gives
    // cl_00523C, while 100 with goal 100 stays black.
    return if (rateValue <= goalRateValue) {
        context.getColor(R.color.black)
    } else {
        context.getColor(R.color.cl_00523C)
    }
}
fun MonthlySummary.Summary.Monthly.toAmountSpanned(context: Context): Spanned =
    context.getString(R.string.money_format, sales.formatWithSignOrDefault()).fromHtmlText()

/**
 * A salesGoalDiff below zero after toInt() gives cl_00523C, zero or above gives cl_FF8080, and a
 * null diff gives black.
 */
fun MonthlySummary.Summary.Monthly.colorForAmount(context: Context, isSubscribed: Boolean): Int =
    if (!isSubscribed) context.getColor(R.color.black)
    else salesGoalDiff?.let { diff ->
        if (diff.toInt() < 0) context.getColor(R.color.cl_00523C)
        else context.getColor(R.color.cl_FF8080)
    } ?: context.getColor(R.color.black)
