/*
 * Chooses color and text for a sales goal rate. OverHundred gets the forecastRatioOver color, and
 * every other case, including null, gets forecastRatioGreen. Both known subtypes show their rate
 * through formatDouble plus the unit string; any other case shows the empty placeholder plus the
 * unit.
 */
package app.ui.util

import android.content.Context
import androidx.core.content.ContextCompat
import app.R
import app.model.SalesGoalRate
import app.util.formatDouble

fun SalesGoalRate?.colorOf(context: Context): Int {
    return when (this) {
        is SalesGoalRate.OverHundred -> ContextCompat.getColor(context, R.color.forecastRatioOver)
        else -> ContextCompat.getColor(context, R.color.forecastRatioGreen)
    }
}

fun SalesGoalRate?.textOf(context: Context): String {
    return when (this) {
        is SalesGoalRate.OverHundred -> formatDouble(salesGoalRate) + context.getString(R.string.menu_home_fragment_reading_rate_unit)
        is SalesGoalRate.LessThanHundred -> formatDouble(salesGoalRate) + context.getString(R.string.menu_home_fragment_reading_rate_unit)
        else -> context.getString(R.string.report_item_format_empty) + context.getString(R.string.menu_home_fragment_reading_rate_unit)
    }
}
