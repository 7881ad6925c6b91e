package app.expand

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

interface Expandable {
    companion object Singleton {
    }

    val container: LinearLayout

    val layout: LinearLayout

    /**
     * Height of the layout before the last expand began; collapse animates back to it and
     * restoreHeight applies it directly.
     */
    var previousHeight: Int

    fun restoreHeight() {
        layout.layoutParams.height = previousHeight
        container.layoutParams.height = previousHeight
    }

    var isCollapsing: Boolean

    var isExpanding: Boolean

    /**
     * Animates from the layout's last measured height down to previousHeight, so it relies on an
     * earlier expand having measured the layout and stored that height; e.g. measured 300 and
     * previous 120 give diff 180 and a run from 300 to 120.
     */
    fun collapse(animate: View, duration: Long = 360.toLong())  {
        val animView = animate
        val layoutHeight = layout.measuredHeight
        val diff = layoutHeight - previousHeight

        // 差異が0以外（高さが違い）のときにアニメーション実行
        if (diff != 0)
            animateHeight(
                animView,
                layoutHeight,
                diff,
                0,
                duration
            )
    }

    fun isAnimating(): Boolean = isExpanding || isCollapsing
    fun animateHeight(
        animView: View,
        layoutHeight: Int,
        diff: Int,
        expandState: Int,
        duration: Long
    ) {
        // Each frame sets both layout and container to layoutHeight plus diff times progress when
        // expanding, or minus it otherwise, ending at layoutHeight ± diff.
        val animation = object : Animation() {
            override fun applyTransformation(
                time: Float,
                transformation: Transformation
            ) {
                // Flags are cleared only on the final frame, so isAnimating stays true for the
                // whole run.
                if (time == 1.0f) {
                    isExpanding = false
                    isCollapsing = false
                }

                // valueを更新
                var next = if (expandState == 1)
                    (layoutHeight + (diff * time))
                    else (layoutHeight - (diff * time))
                layout.layoutParams.height = next.toInt()
                container.requestLayout()
                // 親の大きさを決める
                next = (if (expandState == 1)
                    (layoutHeight + (diff * time))
                    else (layoutHeight - (diff * time)))

                container.layoutParams.height = next.toInt()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = duration
        isExpanding = expandState == 1
        isCollapsing = expandState == 0

        animView.startAnimation(animation)
        // The expanded state is reported as soon as the animation starts, not when it ends.
        setExpanded(expandState == 1)
    }

    fun setExpanded(smthElse: Boolean)

    fun expand(animate: View, duration: Long = 360.toLong()) {
        val prevHeight = layout.height
        // During an animation the saved height is kept, so a repeated expand still collapses back
        // to the original height.
        if (!isAnimating()) previousHeight = prevHeight
        // Exact current width with unspecified height yields the full content height; e.g. current
        // 120 and measured 300 give diff 180.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(layout.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val diff = layout.measuredHeight - prevHeight
        if (diff != 0)
            animateHeight(animate, prevHeight, diff, 1, duration)
    }
}
