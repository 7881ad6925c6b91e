/*
 * Converts dp to pixels with the display density, and reads the screen width in pixels from window
 * metrics on API 30 and up, or from real display metrics before that.
 */
package app.ui.util

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * The added 0.5 makes dpToPx round to the nearest pixel: density 2.75 times 10 dp gives 27.5 + 0.5
 * = 28.0, so 28.
 */
fun Context.dpToPxFloat(dp: Number) = (resources.displayMetrics.density * dp.toFloat() + 0.5f)
fun Context.dpToPx(dp: Number) = dpToPxFloat(dp).toInt()
val Context.screenWidth: Int
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.currentWindowMetrics.bounds.width()
    } else {
        val metrics = DisplayMetrics()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getRealMetrics(metrics)
        metrics.widthPixels
    }
