/*
 * Formats a store status's dailyBudget and sales as yen strings. A null status or a null field
 * yields the bare empty placeholder, unlike the CountText functions, which wrap it in the yen-sign
 * format.
 */
package app.ui.util

import android.content.Context
import app.R
import app.format.formatWithSignOrDefault
import app.model.RealTimeStoreStatus2 as RealTimeStoreStatus

fun RealTimeStoreStatus?.formatPrimaryValue(context: Context): String {
    return this?.dailyBudget?.let {
        context.getString(R.string.report_item_format_yen, it.toLong().formatWithSignOrDefault())
    } ?: context.getString(R.string.report_item_format_empty)
}

fun RealTimeStoreStatus?.formatSecondaryValue(context: Context): String {
    return this?.sales?.let {
        context.getString(R.string.report_item_format_yen, it.toLong().formatWithSignOrDefault())
    } ?: context.getString(R.string.report_item_format_empty)
}
