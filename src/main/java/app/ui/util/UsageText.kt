/*
 * Builds usage strings for a monthly total. formatUsage returns the formatted laborCostRate plus
 * the average-percent suffix only when hasLaborGoal is true; otherwise it returns an empty string.
 * formatUsagePeriod fills a two-argument format with the salesGoalRate plus its unit and a period
 * word chosen from storeUsageType.
 */
package app.ui.util

import android.content.Context
import app.R
import app.model.MonthlyTotal
import app.util.formatDouble
import jp.valnoria.domain.model.StoreUsageType

fun MonthlyTotal.formatUsage(context: Context): String {
    val laborStr = if (hasLaborGoal) {
        context.getString(R.string.report_label_formatter_usage, formatDouble(laborCostRate.value) )+ context.getString(R.string.report_label_average_percent)
    } else {
        ""
    }

    return laborStr
}

fun MonthlyTotal.formatUsagePeriod(context: Context): String {
    val usageTypeStr = when (storeUsageType) {
        // NONE passes an empty word, so the format still receives its second argument.
        StoreUsageType.NONE -> ""
        StoreUsageType.LAST_YEAR -> "昨年"
        StoreUsageType.LAST_MONTH -> "先月"
    }

    return context.getString(
        R.string.report_label_formatter_usage_format,
        formatDouble(salesGoalRate.value) + context.getString(R.string.menu_home_fragment_reading_rate_unit),
        usageTypeStr
    )
}
