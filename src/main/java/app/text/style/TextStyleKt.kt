/*
 * Copies a SpanStyle onto a TextPaint2 and returns, as a smaller SpanStyle or null, the parts the
 * paint does not take: background, baseline shift and, when line height is reset, nonzero Sp
 * letter spacing. Text size and textScaleX are set before letter spacing because the Sp conversion
 * reads both. applyPaintFlags separately maps a TextMotion to subpixel and linear flags and
 * hinting.
 */
package app.text.style

import android.graphics.Paint
import android.graphics.Typeface
import app.geometry.Size
import app.graphics.Color
import app.locale.LocaleList
import app.text.paint.TextPaint2
import app.text.transform.BaselineShift
import app.text.transform.TextGeometricTransform
import app.text.transform.TextMotion
import app.unit.Density
import app.unit.TextUnit
import app.unit.TextUnitType
import currentTab.SpanStyle
import viewModel.FontFamily
import viewModel.FontStyle
import viewModel.FontSynthesis
import viewModel.FontWeight

internal fun TextPaint2.applyTextStyle(
    spanStyle: SpanStyle,
    resolveTypeface: (
        fontFamily: FontFamily?,
        fontWeight: FontWeight,
        fontStyle: FontStyle,
        fontSynthesis: FontSynthesis
    ) -> Typeface,
    density: Density,
    resetLineHeight: Boolean
): SpanStyle? {
    // Sp replaces the size with pixels, while Em scales the paint's current size, so 16px with
    // 1.5em gives 24px. Any other unit leaves textSize unchanged.
    when (spanStyle.fontSize.type) {
        TextUnitType.Sp -> textSize = density.toPx(spanStyle.fontSize)
        TextUnitType.Em -> {
            textSize *= spanStyle.fontSize.value
        }
    }

    // The typeface is resolved only when family, style or weight is set. A missing weight or style
    // defaults to Normal, and missing synthesis defaults to All.
    if (spanStyle.hasFontFields()) {
        typeface = resolveTypeface(
            spanStyle.fontFamily,
            spanStyle.fontWeight ?: FontWeight.Normal,
            spanStyle.fontStyle ?: FontStyle.Normal,
            spanStyle.fontSynthesis ?: FontSynthesis.All
        )
    }
    // Locales are set only when they differ from the current list.
    if (spanStyle.localeList != null && spanStyle.localeList != LocaleList.current) {
        LocaleListHelper.setTextLocales(this, spanStyle.localeList!!)
    }
    if (spanStyle.fontFeatureSettings != null && spanStyle.fontFeatureSettings != "") {
        fontFeatureSettings = spanStyle.fontFeatureSettings
    }
    if (spanStyle.textGeometricTransform != null &&
        spanStyle.textGeometricTransform != TextGeometricTransform.None
    ) {
        // Scale multiplies the paint's existing value and skew adds to it, so these stack with
        // earlier settings.
        textScaleX *= spanStyle.textGeometricTransform!!.scaleX
        textSkewX += spanStyle.textGeometricTransform!!.skewX
    }
    setColor(spanStyle.color)
    setBrush(spanStyle.brush, Size.Unspecified, spanStyle.alpha)
    setShadow(spanStyle.shadow)
    setTextDecoration(spanStyle.textDecoration)
    setDrawStyle(spanStyle.drawStyle)
    // Sp letter spacing is converted to a ratio of the scaled text size
    if (spanStyle.letterSpacing.type == TextUnitType.Sp && spanStyle.letterSpacing.value != 0f) {
        // For example, textSize 20 with scaleX 0.5 gives 10, so 2px of spacing becomes 0.2. At
        // zero size the division is skipped and letterSpacing keeps its earlier value.
        val textSizeForEm = textSize * textScaleX
        val letterSpacingPx = density.toPx(spanStyle.letterSpacing)
        if (textSizeForEm != 0f) {
            letterSpacing = letterSpacingPx / textSizeForEm
        }
    } else if (spanStyle.letterSpacing.type == TextUnitType.Em) {
        letterSpacing = spanStyle.letterSpacing.value
    }
    return toSpanStyleOrNull(
        spanStyle.letterSpacing,
        resetLineHeight,
        spanStyle.background,
        spanStyle.baselineShift
    )
}

/**
 * Only an exact 0 becomes the smallest positive float; every other value is returned unchanged.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun Float.zeroToMinFloat(): Float {
    return if (this == 0f) {
        Float.MIN_VALUE
    } else {
        this
    }
}

private fun toSpanStyleOrNull(
    letterSpacing: TextUnit,
    resetLineHeight: Boolean,
    backgroundColor: Color,
    baselineShift: BaselineShift?
): SpanStyle? {

    // Sp spacing is handed back only when resetLineHeight is true and its value is nonzero.
    val resetLetterSpacing = if(resetLineHeight) letterSpacing.type == TextUnitType.Sp && letterSpacing.value != 0f else false
    // Only Unspecified counts as no background.
    val setBackgroundColor = !(backgroundColor == Color.Unspecified)
    val setBaselineShift = if(baselineShift != null && baselineShift != BaselineShift.None) true else false

    val needApplySpan =
        setBackgroundColor ||
        resetLetterSpacing ||
        setBaselineShift

    return if (needApplySpan) {
        SpanStyle(
            letterSpacing = if (resetLetterSpacing) letterSpacing else TextUnit.Unspecified,
            background = if( setBackgroundColor) backgroundColor else Color.Unspecified,
            baselineShift = if(setBaselineShift) baselineShift else null
        )
    } else {
        null
    }
}

internal fun SpanStyle.hasFontFields(): Boolean {
    return fontFamily != null || fontStyle != null || fontWeight != null
}

internal fun TextPaint2.applyPaintFlags(
    textMotion:TextMotion?
) {
    val textMotion = textMotion ?: TextMotion.staticMotion

    // Animated motion turns subpixel positioning on, and anything else clears it. A null motion is
    // treated as staticMotion.
    flags = if (textMotion.isAnimated) {
        flags or Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    }

    // Only linear adds LINEAR_TEXT_FLAG. Fidelity turns hinting on, linear and standard turn it
    // off, and any other value leaves the flags and hinting as they were.
    when (textMotion.linearity) {
        TextMotion.Linearity.linear
        -> {
            flags = flags or Paint.LINEAR_TEXT_FLAG
            hinting = Paint.HINTING_OFF
        }
        TextMotion.Linearity.fidelity
        -> {
            flags
            hinting = Paint.HINTING_ON
        }
        TextMotion.Linearity.standard
        -> {
            flags
            hinting = Paint.HINTING_OFF
        }
        else -> flags
    }
}
