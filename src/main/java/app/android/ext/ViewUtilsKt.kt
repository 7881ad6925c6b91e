/*
 * Extension helpers that act directly on views and text views and keep no state between calls.
 * Hit-testing turns a point relative to one view into screen coordinates, then searches the tree
 * under a separate scan root, so the two views need not be related. Other helpers wrap focus,
 * keyboard, layout, reparenting and styling calls, skipping work or returning false when nothing
 * needs doing or the view is not ready.
 */
package app.android.ext

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.ArrayDeque
import app.domain.logcat

/**
 * Focus is read again after the delay, 50 ms by default, so the callback sees the state at that
 * later moment rather than the value from the event.
 */
fun View.setDelayedFocusListener(delay: Long = 50, block: (Boolean) -> Unit) {
    setOnFocusChangeListener { view, hasFocus ->
        postDelayed(FocusCallback(block, this), delay)
    }
}

fun findViewAtPoint(baseView: View, x: Int, y: Int, scanRoot: View): View? {
    val location = IntArray(2)
    val display = baseView.display ?: return null
    val displayId = display.displayId
    // location is reused as scratch by isPointContained, so baseView's offset is consumed here
    // first.
    baseView.getLocationOnScreen(location)
    val pointXOnScreen = x + location[0]
    val pointYOnScreen = y + location[1]
    val viewQueue = ArrayDeque<View>()
    viewQueue.add(scanRoot)
    var target: View? = null
    while (!viewQueue.isEmpty()) {
        // Taking from the end gives a depth-first scan in which a containing view overwrites
        // target after its ancestors; among overlapping siblings the lower-index branch is visited
        // last and wins.
        val view = viewQueue.removeLast()
        val contains = view.isPointContained(displayId, location, pointXOnScreen, pointYOnScreen)
        if (contains) {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i) ?: continue
                    viewQueue.add(child)
                }
            }
            target = view
        }
    }
    return target
}

/**
 * Bounds are half-open: left 100 with width 50 accepts x from 100 to 149. Hidden views and views
 * on another display never match.
 */
private fun View.isPointContained(displayId: Int, location: IntArray, x: Int, y: Int): Boolean {
    if (!isShown) return false
    if (display?.displayId != displayId) return false
    getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]
    val right = left + width
    val bottom = top + height
    if (x in left..<right && y in top..<bottom) return true
    return false
}

/**
 * Checks the receiver first, then each ancestor; direction is negative for up and positive for
 * down. Reaching anchor or a non-View parent returns null, so anchor itself is never returned.
 */
fun View.findScrollableParent(direction: Int, anchor: View?): View? {
    var target: View? = this
    while (true) {
        if (target == null) {
            return null
        }
        if (target == anchor) {
            return null
        }
        if (target.isShown) {
            if (target.canScrollVertically(direction)) {
                return target
            }
        }
        target = target.parent as? View
    }
}

fun View.hideKeyboard(flags: Int = 0) {
    val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    imm?.hideSoftInputFromWindow(this.windowToken, flags)
}

fun View.measureAndLayout(
    widthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    heightMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
) {
    measure(widthMeasureSpec, heightMeasureSpec)
    layout(0, 0, measuredWidth, measuredHeight)
}

fun View.moveToParent(newParent: ViewGroup, caller: String) {
    try {
        if (parent === newParent) {
            logcat.d("moveParent[$caller]: already on the newParent.")
            return
        }
        // If it has a different parent, the child is removed and added to the new parent.
        (parent as? ViewGroup)?.removeView(this)
        newParent.addView(this)
        logcat.d("moveParent[$caller] succeeded.")
    } catch (t: Throwable) {
        logcat.e(t, "moveParent[$caller] failed.")
        throw t
    }
}

/**
 * Offsets from the current position, e.g. left 10 and x 30 shift the view by 20; before the first
 * layout it returns false without moving.
 */
fun View.moveTo(x: Int, y: Int): Boolean {
    if (!isLaidOut) return false
    val offsetX = x - left
    val offsetY = y - top
    if (offsetX != 0) offsetLeftAndRight(offsetX)
    if (offsetY != 0) offsetTopAndBottom(offsetY)
    return true
}

/**
 * Only the bold bit changes, so ITALIC plus bold gives BOLD_ITALIC; a null typeface counts as
 * NORMAL, and a style that already matches creates nothing.
 */
fun TextView.setBold(bold: Boolean) {
    val textStyle = typeface?.style ?: Typeface.NORMAL
    val newStyle = when (bold) {
        true -> textStyle or Typeface.BOLD
        else -> textStyle and Typeface.BOLD.inv()
    }
    if (newStyle != textStyle) {
        setTypeface(Typeface.create(this.typeface, newStyle))
    }
}

fun TextView.bindText(
    text: CharSequence?,
    color: Int,
    bold: Boolean,
    textSize: Float,
    align: Int,
    gravity: Int = Gravity.CENTER_VERTICAL,
    onEmpty: Int = View.GONE,
) {
    // Only null text applies onEmpty; an empty string still shows the view.
    this.visibility = if (text != null) View.VISIBLE else onEmpty
    this.text = text
    this.setTextColor(color)
    this.setBold(bold)
    this.setTextSize(textSize)
    this.gravity = align or gravity
}

fun View.showKeyboard(flags: Int = InputMethodManager.SHOW_IMPLICIT) {
    val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    imm?.showSoftInput(this, flags)
}

fun CharSequence.underline(): CharSequence = SpannableStringBuilder().append(this).apply {
    setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}.let { SpannedString(it) }

/**
 * Omitted sides keep their current padding; setPaddingRelative runs only when some side differs.
 */
fun View.setPaddingIfChanged(
    start: Int = paddingStart,
    top: Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom,
) = if (start != paddingStart || top != paddingTop || end != paddingEnd || bottom != paddingBottom) {
    setPaddingRelative(start, top, end, bottom)
} else Unit
