/*
 * View extensions that build a Balloon tooltip and show it anchored to the receiver view.
 * showTooltipText holds the shared styling; showTooltipRes first resolves a string resource, and
 * showLinkTooltip adds link handling, and both then call it. The caller's conf block runs last
 * inside the builder, so it can override any default set there.
 */
package app.ui

import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.util.dpToPx
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign

fun View.showLinkTooltip(
    text: CharSequence,
    focusable: Boolean = true,
    align: BalloonAlign = BalloonAlign.BOTTOM,
    xOffset: Int? = null,
    yOffset: Int? = null,
    conf: (Balloon.Builder.() -> Unit)? = null,
) {
    this.showTooltipText(text, focusable, align, xOffset, yOffset) {
        setOnBalloonInitializedListener { root ->
            // リンクをクリック可能にする設定
            val textView = root.findViewById<TextView>(com.skydoves.balloon.R.id.balloon_text)!!
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        // The caller's conf runs after this listener is set, inside the same builder block.
        conf?.invoke(this)
    }
}

fun View.showTooltipRes(
    @StringRes resId: Int,
    focusable: Boolean = true,
    align: BalloonAlign = BalloonAlign.BOTTOM,
    xOffset: Int? = null,
    yOffset: Int? = null,
    conf: (Balloon.Builder.() -> Unit)? = null,
) {
    val tooltipText = context.getString(resId)
    this.showTooltipText(tooltipText, focusable, align, xOffset, yOffset, conf)
}

fun View.showTooltipText(
    text: CharSequence,
    focusable: Boolean,
    align: BalloonAlign,
    xOffset: Int?,
    yOffset: Int?,
    conf: (Balloon.Builder.() -> Unit)?,
) {
    val tooltip = Balloon.Builder(context).apply {

        val ctx = context
        setArrowSizeResource(
            R.dimen
                .tooltip_arrow_size
        )

        // Padding is given in dp and converted to pixels with dpToPx before it reaches the
        // builder.
        val paddingInPixels = ctx.dpToPx(16f)
        setPaddingLeft(paddingInPixels)
        setPaddingRight(paddingInPixels)

        setPaddingTop(ctx.dpToPx(6f))
        setPaddingBottom(ctx.dpToPx(6f))

        setMarginHorizontal(12)

        setBackgroundColorResource(R.color.tooltip_background_color)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setArrowOrientation(ArrowOrientation.TOP)
        // With no offsets the arrow follows the anchor; if either offset is given it is fixed,
        // e.g. xOffset 8 with yOffset null selects ALIGN_FIXED.
        setArrowOrientationRules(if (xOffset == null && yOffset == null) ArrowOrientationRules.ALIGN_ANCHOR else ArrowOrientationRules.ALIGN_FIXED)
        setElevation(4)
        setWidthRatio(0.6f)
        setText(text)
        setTextGravity(Gravity.START)
        setTextColorResource(R.color.tooltip_text_color)
        setTextSize(12.87f)
        // Taps inside the tooltip do not close it, so links stay usable; a touch outside closes
        // it, and showing it again dismisses the previous one.
        setDismissWhenClicked(false)
        setDismissWhenTouchOutside(true)
        setDismissWhenShowAgain(true)
        setFocusable(focusable)
        conf?.invoke(this)
    }.build()
    // A null offset becomes 0 here.
    tooltip.showAlign(align, this, xOff = xOffset ?: 0, yOff = yOffset ?: 0)
}
