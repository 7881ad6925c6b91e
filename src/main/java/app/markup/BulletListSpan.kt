package app.markup

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.markup.model.HtmlNode

/**
 * A custom span that draws a bullet at the beginning of a list item.
 *
 * @property marginBullet The offset of the bullet from the margin.
 * @property bulletSize The radius of the bullet.
 * @property marginLeading The leading margin of the list item.
 */
internal class BulletListSpan(
    private var marginLeading: Int,
    private var marginBullet: Int,
    private var bulletSize: Float)
    : LeadingMarginSpan
{
    // The node that this span is associated with
    var node: HtmlNode? = null
    private val bulletBounds = Rect()

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {
        if (first) {
            // The paint is shared with text drawing, so its style is restored even if drawing
            // throws.
            val oldStyle = p.style
            try {

                // The top of the glyph's bounds is above the baseline, so its centerY is negative
                // and lifts the bullet to mid glyph height.
                p.getTextBounds("\u254B", 0, 1, bulletBounds)

                p.style = Paint.Style.FILL
                c.drawCircle(
                    (x + dir * marginBullet).toFloat(),
                    baseline.toFloat() + bulletBounds.centerY(),
                    bulletSize,
                    p
                )
            } finally {
                p.style = oldStyle
            }
        }
    }

    /**
     * Returns the total leading margin consumed
     */
    override fun getLeadingMargin(first: Boolean): Int = marginLeading;
}
