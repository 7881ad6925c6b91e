/*
 * Turns fields of a real-time forecast sales record into display strings, one function per field:
 * forecastSales, goalSales, orderForecastSales, reserveForecastSales, sales and salesGoalRate.
 * Each function reads its field only when both the record and that field are non-null. It converts
 * the value with toLong and passes it through formatWithSignOrDefault into a yen string resource.
 * A null record or a null field falls back to the yen-sign format wrapped around the empty
 * placeholder string.
 */
package app.ui.util

import android.content.Context
import app.R
import app.format.formatWithSignOrDefault
import app.realtime.RealTimeForecastSales2 as RealTimeForecastSales

/**
 * This is the only function here whose value branch also uses report_item_format_yen_sign, so both
 * of its branches share one format.
 */
fun formatTotalCount(sales: RealTimeForecastSales?, context: Context): String {
    return if (sales?.forecastSales != null) {
        context.getString(R.string.report_item_format_yen_sign, sales.forecastSales.toLong().formatWithSignOrDefault())
    } else {
        context.getString(R.string.report_item_format_yen_sign, context.getString(R.string.report_item_format_empty))
    }
}


/**
 * Reads goalSales. The value goes through report_item_format_yen, while the null case uses
 * report_item_format_yen_sign, so the two branches differ in format.
 */
fun formatPaidAmount(sales: RealTimeForecastSales?, context: Context): String {
    return if (sales?.goalSales != null) {
        context.getString(R.string.report_item_format_yen, sales.goalSales.toLong().formatWithSignOrDefault())
    } else {
        context.getString(R.string.report_item_format_yen_sign, context.getString(R.string.report_item_format_empty))
    }
}

fun formatRefundAmount(sales: RealTimeForecastSales?, context: Context): String {
    return if (sales?.orderForecastSales != null) {
        context.getString(R.string.report_item_format_yen, sales.orderForecastSales.toLong().formatWithSignOrDefault())
    } else {
        context.getString(R.string.report_item_format_yen_sign, context.getString(R.string.report_item_format_empty))
    }
}

fun formatTaxAmount(sales: RealTimeForecastSales?, context: Context): String {
    return if (sales?.reserveForecastSales != null) {
        context.getString(R.string.report_item_format_yen, sales.reserveForecastSales.toLong().formatWithSignOrDefault())
    } else {
        context.getString(R.string.report_item_format_yen_sign, context.getString(R.string.report_item_format_empty))
    }
}

fun formatDiscountAmount(sales: RealTimeForecastSales?, context: Context): String {
    return if (sales?.sales != null) {
        context.getString(R.string.report_item_format_yen, sales.sales.toLong().formatWithSignOrDefault())
    } else {
        context.getString(R.string.report_item_format_yen_sign, context.getString(R.string.report_item_format_empty))
    }
}

/**
 * Shows salesGoalRate through the yen format, or the placeholder when null.
 */
fun formatFeeAmount(sales: RealTimeForecastSales?, context: Context): String {
    // salesGoalRate is truncated by toLong before formatting, so for a rate any fractional part
    // does not appear in the text.
    return if (sales?.salesGoalRate != null) {
        context.getString(R.string.report_item_format_yen, sales.salesGoalRate.toLong().formatWithSignOrDefault())
    } else {
        context.getString(R.string.report_item_format_yen_sign, context.getString(R.string.report_item_format_empty))
    }
}
