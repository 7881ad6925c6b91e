/*
 * Link span that paints text in a fixed color and hands its node to the action on tap; while the
 * action is null, taps do nothing.
 */
package app.markup

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.markup.model.HtmlNode

data class MarkupNodeClickableSpan(
    private val node: HtmlNode,
    private val linkColor: Int,
    var action: ((HtmlNode) -> Unit)? = null
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
    }

    override fun onClick(widget: View) {
        action?.invoke(node)
    }
}
