/*
 * Span for tooltip text that runs the given action on click. updateDrawState replaces the default
 * ClickableSpan styling without calling super, so only the fixed color and the underline choice
 * apply.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class TooltipClickableSpan(
    private val textColor: Int,
    private val underline: Boolean,
    private val action: (view: View) -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        action(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.isUnderlineText = underline
    }

    override fun toString(): String {
        return "TooltipClickableSpan{}"
    }
}
