package app.markup.model

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density

/**
 * Markup text built by MarkupLayoutBuilder: the styled text, its inline contents (list bullets and
 * numbers) and the decorations drawn behind it once the text is laid out.
 */
class Message(
    val text: AnnotatedString,
    val blockItems: List<BlockItem>,
    val inlineContents: Map<String, InlineTextContent>,
    val spanItems: List<SpanItem>,
) {

    /** A decoration over a character range (underline highlight), placed from the text layout. */
    interface SpanItem {
        fun addDrawCommands(dst: MutableList<DrawScope.() -> Unit>, layout: TextLayoutResult)
    }

    /** A decoration behind the lines of a block (blockquote background and bar). */
    interface BlockItem {
        val start: Int
        val end: Int

        fun addDrawCommands(
            dst: MutableList<DrawScope.() -> Unit>,
            density: Density,
            lineTop: Float,
            lineBottom: Float,
            lineRight: Float,
        )
    }

    /** Block items first, so span highlights are drawn over the block backgrounds. */
    fun createDrawCommands(layout: TextLayoutResult): List<DrawScope.() -> Unit> {
        val dst = mutableListOf<DrawScope.() -> Unit>()
        val density = layout.layoutInput.density
        for (item in blockItems) {
            val lineTop = layout.getLineTop(layout.getLineForOffset(item.start))
            val lineBottom = layout.getLineBottom(layout.getLineForOffset(item.end))
            item.addDrawCommands(dst, density, lineTop, lineBottom, layout.size.width.toFloat())
        }
        for (item in spanItems) {
            item.addDrawCommands(dst, layout)
        }
        return dst
    }
}
