package util

import android.view.View
import app.android.ext.dpToPx
import kotlin.math.roundToInt

/**
 * Sets both width and height to [dp]; the view must already have layout params.
 */
fun View.setSizeDp(dp: Float) {
    val px = context.dpToPx(dp).roundToInt()
    layoutParams = layoutParams.apply {
        width = px
        height = px
    }
}
