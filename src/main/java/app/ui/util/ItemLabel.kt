/*
 * Shows SummarySales as its sales amount in the yen format; null or any other summary result gets
 * the default label text.
 */
package app.ui.util

import android.content.Context
import app.R
import app.format.formatWithSign
import app.realtime.SummaryResult

fun SummaryResult?.textOf(context: Context): String {
    return when (this) {
        is SummaryResult.SummarySales -> {
            context.getString(R.string.report_item_format_yen, formatWithSign(sales.toLong()))
        }

        else -> context.getString(R.string.item_current_label_formatter_default)
    }
}
