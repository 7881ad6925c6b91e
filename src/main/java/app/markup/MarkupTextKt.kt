/*
 * Turns a markup string into styled text. The trimmed string is parsed into an HtmlNode tree, and
 * appendNode walks it depth-first, appending text and letting each tag's SpanKind applier record
 * SpanHolder entries. The spans are set on the builder only after the walk ends. Until then they
 * stay mutable holders, because insertLineBreak adds text and shifts their offsets.
 */
package app.markup

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.DisplayMetrics
import android.util.TypedValue
import app.markup.model.HtmlNode
import app.markup.model.parse
import app.ui.util.getColor
import kotlin.math.roundToInt

/**
 * Must match the whole string as number characters followed by letters: "1.5dp" gives "1.5" and
 * "dp", while a bare "12" does not match.
 */
private val DIMENSION_REGEX = Regex("\\A([\\d.+-]+)([a-z]+)\\z", RegexOption.IGNORE_CASE)

fun String.toSpanned(params: MarkupStyle): Spanned {
    val result = SpannableStringBuilder()
    val spans = mutableListOf<SpanHolder>()
    val document = trim().toString().parse()
    document.appendNode(spans, result, params)
    // Children record their spans before their parent does, so the reversed list sets enclosing
    // spans before the ones nested in them.
    spans.reversed().forEach { holder ->
        result.setSpan(holder.span, holder.start, holder.end, holder.flags)
    }
    return SpannedString(result)
}

/**
 * Inserts " \n" at offset and records a ColorSpan of the given height over it. Each recorded span
 * starting at or after offset moves two characters right, and each one ending at or after offset
 * grows by two, so a span ending exactly at offset now covers the break: with offset 5, [2,5]
 * becomes [2,7] and [5,9] becomes [7,11].
 */
internal fun MutableList<SpanHolder>.insertLineBreak(
    result: SpannableStringBuilder,
    offset: Int,
    height: Int
) {
    for (i in indices) {
        val start = get(i).start
        val end = get(i).end
        if (start >= offset) {
            get(i).run {
                this.start += 2
            }
        }
        if (end >= offset) {
            get(i).run {
                this.end += 2
            }
        }
    }
    val indentSection = " \n"
    result.insert(offset, indentSection)
    val section = ColorSpan(height)
    val lineSpan = SpanHolder(section, offset, offset + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.add(lineSpan)
}

/**
 * Sets one action on every MarkupNodeClickableSpan in the text, replacing any earlier action, by
 * changing the spans in place.
 */
fun Spanned.forEachClickableSpan(action: (HtmlNode) -> Unit) {
    for (span in getSpans(0, length, MarkupNodeClickableSpan::class.java)) {
        span?.action = action
    }
}

fun Context.createMarkupStyle(
    defaultColor: Int = getColor(2131035306),
    secondaryColor: Int = getColor(2131035296),
    displayMetrics: DisplayMetrics = resources.displayMetrics
): MarkupStyle {
    return MarkupStyle(
        displayMetrics.density,
        { value -> value.spToPx(displayMetrics) },
        defaultColor,
        secondaryColor
    )
}

private fun Float.spToPx(displayMetrics: DisplayMetrics) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, displayMetrics)

/**
 * Keeps spans whose start and end both lie in the inclusive range: for 0..10, [3,10] stays and
 * [3,11] is dropped.
 */
internal fun filterSpansInRange(spans: List<SpanHolder>, range: IntRange): List<SpanHolder> {
    return spans.mapNotNull { if (range.first <= it.start && it.start <= range.last && range.first <= it.end && it.end <= range.last) it else null }
}

private fun HtmlNode.appendNode(
    spans: MutableList<SpanHolder>,
    result: SpannableStringBuilder,
    style: MarkupStyle
) {
    if (text != null) {
        result.append(text as CharSequence)
    } else {
        val decorator = tagName?.let { SpanKind.byName[it] }
        // A block tag starts on a new line unless the output is empty or already ends with one;
        // start is read after that newline, so the tag's span excludes it.
        if (decorator != null && decorator.block) {
            val last = result.lastOrNull()
            if (last != null && last != '\n') {
                result.append('\n')
            }
        }
        val start = result.length
        children.forEach { it.appendNode(spans, result, style) }
        val end = result.length
        if (tagName != null) {
            // An unknown tag keeps its children's text unstyled and only logs a warning.
            if (decorator == null) {
                timber.log.Timber.w("missing decorator for tag $tagName.")
            } else {
                decorator.applier(spans, result, style, start, end, this)
            }
        }
    }
}

/**
 * Null when the attribute is missing; otherwise the pixel value rounded to the nearest integer.
 */
internal fun HtmlNode.parseIntDimension(style: MarkupStyle, name: String): Int? {
    return getAttribute(name)?.let { parseDimensionPx(it, style).roundToInt() }
}

internal fun HtmlNode.parseFloatDimension(style: MarkupStyle, name: String): Float? {
    return getAttribute(name)?.let { parseDimensionPx(it, style) }
}

internal fun MarkupStyle.dimensionToPx(value: Float): Float = spToPx(value)

internal fun MarkupStyle.dimensionToPxInt(value: Float) = dimensionToPx(value).roundToInt()

/**
 * A value without a unit is read as sp; both paths throw IllegalStateException on a malformed
 * number.
 */
private fun parseDimensionPx(value: String, style: MarkupStyle): Float {
    val match = DIMENSION_REGEX.find(value)
    if (match != null) {
        val groups = match.groupValues
        val unit = groups[2].lowercase()
        val dimension = groups[1].toFloatOrNull() ?: error("parseDimensionFloat: incorrect number: $value")
        return convertDimension(style, value, dimension, unit)
    }
    val dimension = value.toFloatOrNull() ?: error("parseDimensionFloat: incorrect value: $value")
    return convertDimension(style, value, dimension, "sp")
}

// A dimension of at least one unit never ends up below one pixel.
private fun convertDimension(style: MarkupStyle, value: String, dimension: Float, unit: String): Float {
    // With density 0.75, "1dp" gives 0.75 and is raised to 1, while "0.5dp" stays 0.375; an
    // unknown unit throws.
    return when (unit) {
        "sp" -> style.spToPx(dimension).let { if (it < 1 && dimension >= 1) 1F else it }
        "dp", "dip" -> (dimension * style.density).let { if (it < 1 && dimension >= 1) 1F else it }
        "px" -> (dimension * 1.0f).let { if (it < 1 && dimension >= 1) 1F else it }
        else -> error("parseDimensionFloat: incorrect dimension suffix: $value")
    }
}
