/*
 * Draws a drawable in place of a text range and scales it with the paint's text size. getSize and
 * draw use the same scale, so the width reserved in layout matches the drawn bounds. draw centres
 * the drawable vertically on the glyph centre line given by primaryHeight.
 */
package app.text2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import app.android.ext.pxToDp
import kotlin.math.max
import kotlin.math.roundToInt

//drawableをspanとして表示する
class DrawableSpan(private val context: Context,
                   private val drawable: Drawable,
                   private val baseScale: Float, //基準となる拡大率
                   private val scale: Float = 1f, //リソース別な拡大率
                   private val verticalOffset: Float = 0f) : ReplacementSpan() {

    /**
     * Drawables without an intrinsic size report -1, so both sizes are floored at 1 pixel.
     */
    private val width = max(1, drawable.intrinsicWidth)
    private val height = max(1, drawable.intrinsicHeight)

    /**
     * Result of pxToDp on the text size, divided by baseScale: for example, 24 with baseScale 16
     * gives 1.5. If the converted size is below 1, the factor stays 1 and baseScale is not
     * applied.
     */
    private fun computeScaleFactor(paint: Paint): Float = context.pxToDp(paint.textSize).takeIf { it >= 1f }?.div(baseScale) ?: 1f

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val scaleFactor = computeScaleFactor(paint)
        val factor = scaleFactor * scale
        val scaleWidth = (width * factor).roundToInt()
        val scaleHeight = (height * factor).roundToInt()
        // primaryHeight is a baseline-relative centre measured at size 1000, so scaling it by
        // textSize / 1000 gives the glyph centre, and subtracting half the drawable height
        // (integer division) centres the image on it. verticalOffset follows scaleFactor but not
        // scale.
        val yOffset = y + ((primaryHeight * paint.textSize / 1000f - scaleHeight / 2) + verticalOffset * scaleFactor).roundToInt()
        val xOffset = x.roundToInt()
        drawable.setBounds(xOffset, yOffset, xOffset + scaleWidth, yOffset + scaleHeight)
        drawable.draw(canvas)
    }

    override fun getSize(paint: Paint, sequence: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        val factor = computeScaleFactor(paint)
        // Leaves fmi untouched and returns only the width.
        return (width * scale * factor).roundToInt()
    }
}
