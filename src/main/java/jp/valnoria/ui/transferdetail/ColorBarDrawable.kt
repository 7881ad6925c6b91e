/*
 * Draws a solid rectangle that fills the bounds in backgroundColor, then optionally paints thin
 * bars over it. A right-edge bar is drawn when startBarColor is non-null, and a bottom-edge bar
 * when endBarColor is non-null. Both bars are barWidth pixels thick. One Paint is reused and its
 * color is changed before each rectangle. The bottom bar is drawn last, so it covers the
 * lower-right corner where the two bars overlap.
 */
package jp.valnoria.ui.transferdetail

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class ColorBarDrawable(
    @ColorInt private val backgroundColor: Int,
    @ColorInt private val startBarColor: Int?,
    @ColorInt private val endBarColor: Int?,
    private val barWidth: Int
) : Drawable() {

    private val paint = Paint()

    override fun draw(canvas: Canvas) {
        val bounds = getBounds()

        paint.style = Paint.Style.FILL

        // draw background
        paint.color = backgroundColor
        canvas.drawRect(bounds, paint)

        // right edge bar
        startBarColor?.let { barColor ->
            paint.color = barColor
            // The bar spans the full height and its right side sits on bounds.right; for example,
            // right 100 with barWidth 4 fills x 96 to 100.
            canvas.drawRect(
                bounds.right.toFloat() - barWidth,
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                paint
            )
        }

        // bottom edge bar
        endBarColor?.let { barColor ->
            paint.color = barColor
            // The bar spans the full width and ends at bounds.bottom; for example, bottom 50 with
            // barWidth 4 fills y 46 to 50.
            canvas.drawRect(
                bounds.left.toFloat(),
                bounds.bottom.toFloat() - barWidth,
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                paint
            )
        }
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        // Reports opaque because every draw first covers the whole bounds with backgroundColor.
        return PixelFormat.OPAQUE
    }
}
