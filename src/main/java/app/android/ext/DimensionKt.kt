/*
 * Converts between dp, sp and pixels by handing display metrics to TypedValueCompat; the Context
 * and Fragment forms first read resources.displayMetrics. The rounded variants use roundToInt, so
 * halves round up: 10.5 px becomes 11.
 */
package app.android.ext

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.util.TypedValueCompat
import kotlin.math.roundToInt

fun Context.dpToPx(dp: Float): Float = resources.displayMetrics.dpToPx(dp)
fun DisplayMetrics.dpToPx(dp: Float): Float = TypedValueCompat.dpToPx(dp, this)
fun Fragment.dpToPx(dp: Float): Float = resources.displayMetrics.dpToPx(dp)
/**
 * Reassigning layoutParams makes the view request a new layout; a view with no layout params yet
 * throws here.
 */
fun View.setWidthDp(dp: Float) {
    layoutParams = layoutParams.apply {
        width = context.dpToPx(dp).roundToInt()
    }
}
fun Context.dpToPxRounded(dp: Float): Int = dpToPx(dp).roundToInt()
fun Context.pxToDp(px: Float): Float = resources.displayMetrics.pxToDp(px)
fun DisplayMetrics.pxToDp(px: Float): Float = TypedValueCompat.pxToDp(px, this)
fun Fragment.pxToDp(px: Float): Float = resources.displayMetrics.pxToDp(px)
fun Context.spToPx(spValue: Float): Float = resources.displayMetrics.spToPx(spValue)
fun DisplayMetrics.spToPx(spValue: Float): Float = TypedValueCompat.spToPx(spValue, this)
/**
 * Example: 2.5f.multiplyRounded(3f) gives 7.5, which rounds to 8.
 */
fun Float.multiplyRounded(value: Float): Int = (this * value).roundToInt()
fun Int.divide(value: Float): Float = toFloat() / value
fun Context.spToPxRounded(value: Float): Int = spToPx(value).roundToInt()
