/*
 * Turns dimension strings such as "12dp" into sp: the regex splits the number from its letter
 * unit, and text with no unit is read as sp.
 */
package app.text2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Anchored at both ends, so the whole string must be a signed or decimal number followed directly
 * by letters.
 */
private val dimensionPattern = Regex("\\A([\\d.+-]+)([a-z]+)\\z", RegexOption.IGNORE_CASE)

fun Density.convertDimensionToSp(value: Float, suffix: String): Float {
    val sp = when (suffix) {
        "sp" -> value
        "px" -> value.toSp().value
        "dp", "dip" -> value.dp.toSp().value
        else -> error("dimensionToSp: incorrect dimension suffix: $suffix")
    }
    // Keeps a value of at least 1 from shrinking below 1 sp: for example, 1px at density 3 and
    // font scale 1 gives about 0.33 sp and is returned as 1.
    return if (sp < 1f && value >= 1f) 1f else sp
}

fun String.parseDimensionToSp(density: Density): Float {
    val match = dimensionPattern.find(this)
    if (match != null) {
        val group = match.groupValues
        if (group != null) {
            val suffix = group[2].lowercase()
            val num = group[1].toFloatOrNull() ?: error("parseDimensionToSp: incorrect number: $this")
            return density.convertDimensionToSp(num, suffix)
        }
    }
    // Reached when the text does not match the pattern. A matched but unknown unit throws in
    // convertDimensionToSp instead.
    val num = toFloatOrNull() ?: error("parseDimensionToSp: incorrect value: $this")
    //単位なしの場合はspとみなす
    return density.convertDimensionToSp(num, "sp")
}
