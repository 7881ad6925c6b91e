package app.markup

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

/**
 * Draws a rule of [height] px, [space] px below the baseline, under the text it spans (the
 * markup's underline tag).
 */
class RuleSpan(private val height: Int, private val space: Int, private val color: Int) : LineBackgroundSpan {
    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNumber: Int,
    ) {
        val oldColor = paint.color
        paint.color = color
        val width = paint.measureText(text, start, end)
        canvas.drawRect(left.toFloat(), (baseline + space).toFloat(), left + width, (baseline + space + height).toFloat(), paint)
        paint.color = oldColor
    }
}
