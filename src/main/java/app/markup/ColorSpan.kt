package app.markup

import android.graphics.Paint
import android.text.style.LineHeightSpan

/**
 * Gives the break line that insertLineBreak adds a height of [height] px.
 */
class ColorSpan(private val height: Int) : LineHeightSpan {
    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        fm.ascent = fm.descent - height
        fm.top = fm.ascent
        fm.bottom = fm.descent
    }
}
