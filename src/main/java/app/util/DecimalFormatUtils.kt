/*
 * Formats nullable doubles and floats to one decimal place by truncation, returning an empty
 * string for null and text for NaN and infinities.
 */
@file:JvmName("DecimalFormatUtils")

package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats the value truncated to one decimal place, keeping its sign.
 */
fun formatDouble(value: Double?) = if (value == null) {
    ""
} else if (java.lang.Double.isNaN(value)) {
    "NaN"
} else if (java.lang.Double.isInfinite(value)) {
    if (java.lang.Math.signum(value) == -1.0) {
        "-\u221e"
    } else {
        "\u221e"
    }
} else {
    // Parsing the toString text keeps the short decimal form, and flooring the absolute value
    // truncates toward zero before the sign is re-added: -2.37 becomes 2.3, then -2.3; -0.05 gives
    // -0.0.
    BigDecimal(value.toString()).abs()
        .setScale(1, RoundingMode.FLOOR).let {
            if (java.lang.Math.signum(value) == -1.0) {
                "-${it}"
            } else {
                "${it}"
            }
        }
}

/**
 * Formats the value truncated to one decimal place, keeping its sign.
 */
fun formatFloat(value: Float?) = if (value == null) {
    ""
} else if (java.lang.Float.isNaN(value)) {
    "NaN"
} else if (java.lang.Float.isInfinite(value)) {
    if (java.lang.Math.signum(value) == -1.0f) {
        "-\u221e"
    } else {
        "\u221e"
    }
} else {
    // Same steps for floats, starting from the float's own decimal text.
    BigDecimal(value.toString()).abs()
        .setScale(1, RoundingMode.FLOOR).let {
            if (java.lang.Math.signum(value) == -1.0f) {
                "-${it}"
            } else {
                "${it}"
            }
        }
}
