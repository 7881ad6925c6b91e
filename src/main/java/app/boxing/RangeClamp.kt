/*
 * Clamps numbers to inclusive ranges and turns a zero Int into null.
 */
package app.boxing

fun Float.clamp(range: ClosedFloatingPointRange<Float>): Float {
    // NaN compares false with every value, so it is returned unchanged instead of clamped.
    return if (isNaN()) {
        this
    } else {
        when {
            this <= range.start -> range.start

            this >= range.endInclusive -> range.endInclusive

            else -> this
        }
    }
}

/**
 * Clamps this [Long] to the inclusive [range].
 */
fun Long.clamp(
    range: LongRange,
): Long {
    return when {
        this <= range.first -> range.first

        this >= range.last -> range.last

        else -> this
    }
}

/**
 * 0 を null とみなす変換。
 */
fun Int?.nullIfZero(): Int? {
    return if (this == null || this == 0) null else this
}
