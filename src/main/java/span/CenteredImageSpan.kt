package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Draws a drawable of a fixed size in place of the spanned text, centred on the text line (or on
 * its baseline / bottom), with optional space before and after it.
 */
class CenteredImageSpan(
    private val drawable: Drawable?,
    private val width: Int,
    private val height: Int,
    private val alignment: Alignment = Alignment.Center,
    private val marginStart: Int = 0,
    private val marginEnd: Int = 0,
) : ReplacementSpan() {

    enum class Alignment { Center, Baseline, Bottom }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return marginStart + width + marginEnd
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable ?: return
        d.setBounds(0, 0, width, height)
        val transY = when (alignment) {
            Alignment.Center -> top + (bottom - top - height) / 2
            Alignment.Baseline -> y - height
            Alignment.Bottom -> bottom - height
        }
        canvas.save()
        canvas.translate(x + marginStart, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
