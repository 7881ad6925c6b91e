/*
 * Extension helpers for touch areas and visibility. The touch helpers set a parent's single
 * touchDelegate, so each call replaces the one set before on that parent. expandTouchArea sets it
 * once after a post, keepTouchAreaOnLayout sets it again on every parent layout, and
 * delegateTouchTo sets it once before the next draw. The nullable visibility helpers return the
 * view only when it ends up visible, and ViewUtils and the top-level functions forward to these
 * extensions.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw
import kotlin.math.abs
import kotlin.math.pow

/**
 * Margins are in pixels. The default parentView cast throws when the parent isn't a ViewGroup.
 */
fun View.expandTouchArea(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
    parentView: ViewGroup = this.parent as ViewGroup,
) {
    // Posting defers reading the hit rect to a later UI-thread message, after pending layout has
    // normally given the view its bounds.
    parentView.post {
        setTouchExpansion(
            this@expandTouchArea,
            left,
            top,
            right,
            bottom,
            parentView
        )
    }
}

private fun setTouchExpansion(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    parent: ViewGroup,
) {
    val bounds = Rect()
    // getHitRect is in the parent's coordinates, as TouchDelegate expects. For example, a view
    // spanning 100..140 with left = 10 and right = 10 takes touches from 90 to 150.
    view.getHitRect(bounds)
    bounds.left -= left
    bounds.top -= top
    bounds.right += right
    bounds.bottom += bottom
    parent.touchDelegate = TouchDelegate(bounds, view)
}

/**
 * The listener sits on the parent, so the lambda's child is the parent itself. Each parent layout
 * delegates the parent's whole area to this view.
 */
fun View.keepTouchAreaOnLayout() {
    (parent as? View)?.addOnLayoutChangeListener { child, left, top, right, bottom,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
        updateTouchDelegate(
            child,
            this@keepTouchAreaOnLayout,
            left,
            top,
            right,
            bottom,
            oldLeft,
            oldTop,
            oldRight,
            oldBottom
        )
    }
}

private fun updateTouchDelegate(
    view: View,
    value: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    @Suppress("UNUSED_PARAMETER") oldLeft: Int,
    @Suppress("UNUSED_PARAMETER") oldTop: Int,
    @Suppress("UNUSED_PARAMETER") oldRight: Int,
    @Suppress("UNUSED_PARAMETER") oldBottom: Int,
) {
    // A parent laid out from 20 to 220 across and from 0 to 50 down gives a 200 by 50 rect in its
    // own coordinates. The old bounds are ignored.
    view.touchDelegate = TouchDelegate(
        Rect(0, 0, right - left, bottom - top),
        value,
    )
}

fun <T : View> T.hideAndReturn(): T = apply { hide() }

@SuppressLint("ClickableViewAccessibility")
fun View.setClickWithTouchSlop(listener: View.OnClickListener) {
    // Holds a copy of the down event. Null means no click is pending, so until the next down every
    // other event returns false.
    var startMotionEvent: MotionEvent? = null
    setOnTouchListener { view, event ->
        val start = startMotionEvent
        when {
            event.action == MotionEvent.ACTION_DOWN -> {
                startMotionEvent = MotionEvent.obtain(event)
                true
            }

            start == null -> false

            else -> when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Reached only if no move has left the slop since the down.
                    listener.onClick(view)
                    startMotionEvent = null
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Squares are compared with the squared slop, so no square root is needed. If
                    // dpToPxFloat(8.0f) returns 16, a move of 10 and 13 pixels sums to 269, which
                    // is above 256 and drops the pending click.
                    val dx = (abs(start.x - event.x).toDouble()).pow(2.0).toFloat()
                    val dy = (abs(start.y - event.y).toDouble()).pow(2.0).toFloat()
                    val cancelSlop: Float = context.dpToPxFloat(8.0f).pow(2.0f)
                    // 判定範囲にある場合は何もしない
                    if (dx + dy <= cancelSlop) {
                        true
                    } else {
                        startMotionEvent = null
                        false
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    startMotionEvent = null
                    true
                }

                else -> true
            }
        }
    }
}

// 描画前に、指定範囲（省略時は自身の描画範囲）へのタッチを toView に委譲する
inline fun ViewGroup.delegateTouchTo(
    toView: View,
    hitRect: Rect? = null,
): OneShotPreDrawListener =
    doOnPreDraw {
        // getDrawingRect is in the group's own coordinates and includes the scroll offset. The
        // rect is read once, so later size changes are not followed.
        val hitRect2 = hitRect ?: Rect().also { getDrawingRect(it) }
        touchDelegate = TouchDelegate(hitRect2, toView)
    }

fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    // Null or blank text leaves the view GONE.
    showIf(!text.isNullOrBlank())
}

inline fun View.show() {
    visibility = View.VISIBLE
}

inline fun <T : View> T.showAndReturn(): T = apply { show() }

/**
 * A null receiver is a no-op. Returning null when hidden lets a ?. chain run only on a shown view.
 */
inline fun <T : View> T?.showIf(flag: Boolean): T? {
    if (this == null) return null
    if (flag) {
        show()
        return this
    }
    hide()
    return null
}

inline fun View.hide() {
    visibility = View.GONE
}

inline fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Like showIf, but hides with INVISIBLE, so the view keeps its layout space.
 */
inline fun View?.setVisibleOrInvisible(visible: Boolean): View? {
    if (this == null) return null
    if (visible) {
        show()
        return this
    }
    makeInvisible()
    return null
}

/** Shows this view when [visible] and returns it; otherwise makes it INVISIBLE and returns null. */
fun <T : View> T.visibleOrInvisible(visible: Boolean): T? {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
    return if (visible) this else null
}

fun getDrawable(context: android.content.Context, @androidx.annotation.DrawableRes resId: Int): android.graphics.drawable.Drawable? =
    androidx.core.content.ContextCompat.getDrawable(context, resId)

/** The helpers above, under the names that screens call them by. */
object ViewUtils {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    // Same as hide, since both set GONE.
    fun gone(view: View) = view.hide()

    fun makeInvisible(view: View) = view.makeInvisible()

    fun <T : View> showIf(view: T?, flag: Boolean): T? = view.showIf(flag)

    fun setVisibleOrInvisible(view: View?, visible: Boolean): View? = view.setVisibleOrInvisible(visible)

    fun keepTouchArea(view: View) = view.keepTouchAreaOnLayout()
}

fun gone(view: View) = view.hide()

fun invisible(view: View) = view.makeInvisible()
