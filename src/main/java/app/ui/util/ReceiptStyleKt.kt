/*
 * Maps a SalesGoalRate, or null, to a color and a percent label; the when blocks cover every
 * subtype plus null, so they need no else branch.
 */
@file:JvmName("ReceiptStyleKt")

package app.ui.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.model.SalesGoalRate
import app.util.formatDouble

/**
 * Only OverHundred gets cl_FF8080; NoSalesGoalRate, LessThanHundred and null all give black.
 */
@ColorInt
fun colorForStatus(status: SalesGoalRate?, context: Context) = when (status) {
    is SalesGoalRate.NoSalesGoalRate,
    is SalesGoalRate.LessThanHundred,null-> ContextCompat.getColor(context, R.color.black)
    is SalesGoalRate.OverHundred -> ContextCompat.getColor(context, R.color.cl_FF8080)
}

/**
 * A missing rate (NoSalesGoalRate or null) shows the dash string plus the percent unit; otherwise
 * the label is the formatted salesGoalRate plus the unit.
 */
fun textForStatus(status: SalesGoalRate?, context: Context) = when (status) {
    is SalesGoalRate.NoSalesGoalRate,
    null ->  context.getString(R.string.dash) + context.getString(R.string.unit_percent)
    is SalesGoalRate.OverHundred-> formatDouble(status.salesGoalRate) + context.getString(R.string.unit_percent)

    is SalesGoalRate.LessThanHundred -> {
        formatDouble(status.salesGoalRate) + context.getString(R.string.unit_percent)
    }
}
