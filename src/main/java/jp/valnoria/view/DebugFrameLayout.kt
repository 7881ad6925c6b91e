/*
 * A FrameLayout that logs window attach and detach, child add and remove, and aggregated
 * visibility changes through logcat.i, with each message prefixed by name. Every override calls
 * super first and then logs, so each message comes after the framework has done its work. The name
 * can be reassigned, which helps tell several instances apart in one log.
 */
package jp.valnoria.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import app.domain.logcat

/**
 * デバッグ用：FrameLayoutのログを出す
 */
class DebugFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 名称
    var name = this.toString()

    /**
     * Logged after super, so by then the view is attached to its window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logcat.i("$name onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logcat.i("$name onDetachedFromWindow")
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        logcat.i("$name onViewAdded")
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        logcat.i("$name onViewRemoved")
    }

    /**
     * Starts as null so the first onVisibilityAggregated call always logs. After that, a call logs
     * only when the value differs from the last one logged, so repeated calls with the same value
     * stay quiet.
     */
    private var lastVisibility: Boolean? = null
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible != lastVisibility) {
            lastVisibility = isVisible
            logcat.i("$name onVisibilityAggregated isVisible=$isVisible")
        }
    }
}
