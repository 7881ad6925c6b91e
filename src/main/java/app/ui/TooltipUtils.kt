package app.ui

import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import util.dpToPx

fun View.showLinkTooltip(
    text: CharSequence,
    focusable: Boolean = true,
    align: C6.u_2 = C6.u_2.BOTTOM,
    xOffset: Int? = null,
    yOffset: Int? = null,
    conf: (C6.t_2.a_2.() -> Unit)? = null,
) {
    this.showTooltipText(text, focusable, align, xOffset, yOffset) {
        m1 { root ->
            // リンクをクリック可能にする設定
            val textView = root.findViewById<TextView>(R.id.acea_tooltip_text)
            // Without LinkMovementMethod, clickable spans in the text never receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        conf?.invoke(this)
    }
}

fun View.showTooltipRes(
    @StringRes resId: Int,
    focusable: Boolean = true,
    align: C6.u_2 = C6.u_2.BOTTOM,
    xOffset: Int? = null,
    yOffset: Int? = null,
    conf: (C6.t_2.a_2.() -> Unit)? = null,
) {
    // getString returns a plain String, so styling markup in the resource is dropped.
    val tooltipText = context.getString(resId)
    this.showTooltipText(tooltipText, focusable, align, xOffset, yOffset, conf)
}

fun View.showTooltipText(
    text: CharSequence,
    focusable: Boolean,
    align: C6.u_2,
    xOffset: Int?,
    yOffset: Int?,
    conf: (C6.t_2.a_2.() -> Unit)?,
) {
    val tooltip = C6.t_2.a_2(context).apply {

        val ctx = context
        d1(
            R.dimen
                .tooltip_arrow_size
        )

        // 16dp is converted to pixels for this device and shared by both settings.
        val paddingInPixels = dpToPx(ctx, 16f)
        o1(paddingInPixels)
        p1(paddingInPixels)

        q1(dpToPx(ctx, 6f))
        n1(dpToPx(ctx, 6f))

        c1(12)

        Y0(R.color.tooltip_background_color)
        b1(C6.c_2.ALIGN_ANCHOR)
        Z0(C6.a_2.TOP)
        // Giving either offset switches to ALIGN_FIXED, and a null offset is then passed as 0.
        a1(if (xOffset == null && yOffset == null) C6.b_2.ALIGN_ANCHOR else C6.b_2.ALIGN_FIXED)
        g1(4)
        l1(0.6f)
        r1(text)
        t1(Gravity.START)
        s1(R.color.tooltip_text_color)
        u1(12.87f)
        h1(false)
        e1(true)
        f1(true)
        i1(focusable)
        // Runs after every default above, so the caller's settings override them.
        conf?.invoke(this)
    }.a()
    tooltip.M0(align, this, xOff = xOffset ?: 0, yOff = yOffset ?: 0)
}
