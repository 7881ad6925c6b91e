@file:JvmName("ReceiptStyleKt")

package app.ui.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.model.SalesGoalRate
import app.util.formatDouble

/**
 * Null is treated like NoSalesGoalRate and LessThanHundredRate: black.
 */
@ColorInt
fun colorForStatus(status: SalesGoalRate?, context: Context) = when (status) {
    is SalesGoalRate.NoSalesGoalRate,
    is SalesGoalRate.LessThanHundredRate,null-> ContextCompat.getColor(context, R.color.black)
    is SalesGoalRate.OverHundredRate -> ContextCompat.getColor(context, R.color.cl_FF8080)
}

/**
 * Null and NoSalesGoalRate show a dash. Both rate kinds format the same way and differ only in
 * colour.
 */
fun textForStatus(status: SalesGoalRate?, context: Context) = when (status) {
    is SalesGoalRate.NoSalesGoalRate,
    null ->  context.getString(R.string.dash) + context.getString(R.string.unit_percent)
    is SalesGoalRate.OverHundredRate-> status.salesGoalRate.formatDouble() + context.getString(R.string.unit_percent)

    is SalesGoalRate.LessThanHundredRate -> {
        status.salesGoalRate.formatDouble() + context.getString(R.string.unit_percent)
    }
}
