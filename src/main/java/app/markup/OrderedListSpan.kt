package app.markup

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.markup.model.HtmlNode

/**
 * A custom span that draws a number at the beginning of a list item.
 *
 * @property marginBefore The margin to add before the drawn numner.
 */
internal class OrderedListSpan(
    var marginBefore : Int = 0,
    var marginAfter : Int = 0,
    var number : String = "",
    var numberWidest : String = "",
) : LeadingMarginSpan
{
    // The list node that this span is associated with
    var node: HtmlNode? = null

    private val bounds = Rect()
    // This stays 0 until the first draw, so the margin reported before then is only marginBefore +
    // marginAfter.
    private var numberWidth = 0

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int,
        first: Boolean, layout: Layout?
    )
    {
        // Only the first line of the item draws its number. Later lines keep the same margin.
        if (first) {
            p.getTextBounds(numberWidest, 0, numberWidest.length, bounds);
            numberWidth = bounds.width();

            p.getTextBounds(number, 0, number.length, bounds)
            val thisNumberWidth = bounds.width();
            // Right-aligns numbers on the widest one. With a widest of 20 px and this number at 12
            // px, it is drawn at x + dir * (marginBefore + 8).
            val xl = x + dir * (marginBefore + numberWidth - thisNumberWidth);
            c.drawText(number, xl.toFloat(), baseline.toFloat(), p);
        }
    }

    /**
     * Returns the total leading margin consumed by this span.
     *
     * @param first Whether this is the first line of the paragraph.
     * @return The total leading margin.
     */
    override fun getLeadingMargin(first: Boolean): Int = marginBefore + numberWidth + marginAfter;
}
