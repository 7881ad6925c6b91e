/*
 * Picks color resources and percent text for numbers: pickColorGte and pickColorGt compare against
 * a threshold, and formatAmountWithUnit appends unit_percent, using the dash string when the
 * amount is null.
 */
@file:JvmName("AmountColorKt")

package app.ui.util

import android.content.Context
import androidx.annotation.ColorRes
import app.util.formatDouble

/**
 * At the default threshold, 100.0 gives cl_FF8080 and 99.9 gives cl_00523C.
 */
@ColorRes
fun Double.pickColorGte(
    threshold: Double = 100.0,
): Int = if (this >= threshold) R.color.cl_FF8080 else R.color.cl_00523C

@ColorRes
fun Double.pickColorGt(threshold: Double): Int =
    if (this > threshold) R.color.cl_00523C else R.color.black

fun formatAmountWithUnit(
    amount: Double?,
    context: Context,
): String = if (amount == null) {
    context.getString(R.string.dash) + context.getString(R.string.unit_percent)
} else {
    formatDouble(amount) + context.getString(R.string.unit_percent)
}
