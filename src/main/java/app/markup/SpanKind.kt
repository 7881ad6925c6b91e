/*
 * Maps tag names to span builders. Each entry's applier gets the pending span list, the text
 * builder, the style settings, the tag's range and its node. It appends SpanHolder records rather
 * than setting spans on the builder, and block entries may also insert line breaks. For lists,
 * each Li adds a span tied to its parent list node; the Ol or Ul applier sees only spans already
 * added, so it must run after its items to find them.
 */
package app.markup

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.boxing.nullIfBlank as blankToNull
import app.markup.model.HtmlNode
import app.text2.nextNumbering
import app.text2.numberingSample

/**
 * How to apply this span to the builder.
 * Unless otherwise specified, the span start will be the start passed to the applier, the span end will be the end
 * passed to the applier and the span flag will be [Spanned.SPAN_EXCLUSIVE_EXCLUSIVE]
 */
internal enum class SpanKind(
    val block: Boolean = false,
    val applier: (MutableList<SpanHolder>, SpannableStringBuilder, MarkupStyle, Int, Int, HtmlNode) -> Unit,
) {
    B(applier = { dstSpans, _, _, start, end, node ->
        dstSpans.add(SpanHolder(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE))
    }),
    /**
     * Uses the size attribute through parseIntDimension, falling back to 16 through
     * dimensionToPxInt when that yields null.
     */
    FontSize(applier = { dstSpans, _, params, start, end, node ->
        val size = node.parseIntDimension(params, "size") ?: params.dimensionToPxInt(16F);
        dstSpans.add(SpanHolder(AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE))
    }),
    /**
     * Takes params.defaultColor and reads no attribute from the node.
     */
    FgRed(applier = { dstSpans, _, params, start, end, _ ->
        dstSpans.add(SpanHolder(ForegroundColorSpan(params.defaultColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE))
    }),
    /**
     * A color attribute goes through Color.parseColor, which throws on a string it cannot parse;
     * with no attribute, params.secondaryColor is used.
     */
    FgColor(applier = { dstSpans, _, params, start, end, node ->
        val color = node.getAttribute("color") ?.let { Color.parseColor(it) } ?: params.secondaryColor
        dstSpans.add(SpanHolder(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE))
    }),
    /**
     * Same color rule as FgColor; the node itself is handed to MarkupNodeClickableSpan with the
     * color.
     */
    Clickable(applier = { dstSpans, _, params, start, end, node ->
        val color = node.getAttribute("color") ?.let { Color.parseColor(it) } ?: params.secondaryColor
        dstSpans.add(SpanHolder(MarkupNodeClickableSpan(node, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE))
    }),
    /**
     * Height and space each default to 8 through dimensionToPxInt; color falls back to the literal
     * "#ff0000", so a missing attribute still parses.
     */
    Underline(applier = {dstSpans, _, params, start, end, node ->
        val height = node.parseIntDimension(params, "height") ?: params.dimensionToPxInt(8F);
        val space = node.parseIntDimension(params, "space") ?: params.dimensionToPxInt(8F);
        val color = Color.parseColor(node.getAttribute("color") ?: "#ff0000");
        dstSpans.add(SpanHolder(RuleSpan(height, space, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE))
    }),
    /**
     * Ignores end: a line break of the given height, default 8 via dimensionToPxInt, goes in at
     * start.
     */
    Spacer(block = true, applier = { dstSpans, dstBuilder, params, start, _, node ->
        val height = node.parseIntDimension(params, "height");
        dstSpans.insertLineBreak(dstBuilder, start, height ?: params.dimensionToPxInt(8F))
    }),
    /**
     * The span is tied to the enclosing list node, not the li node, and its settings are read from
     * that list; an li with no ul or ol parent gets no span.
     */
    Li(block = true, applier = { dstSpans, _, params, start, end, node ->
        val parent = node.findParentList()
        val ptag = parent?.tagName

        when {
            parent != null && ptag != null && ptag.equals("ul", ignoreCase = true) -> {
                // This is an unordered list item
                val leadingMargin = parent.parseIntDimension(params, "marginLeading") ?: params.dimensionToPxInt(32F);
                val marginBullet = parent.parseIntDimension(params, "marginBullet") ?: params.dimensionToPxInt(16F);
                // Halved because BulletListSpan takes a radius: bulletSize 10 gives radius 5,
                // while the fallback 4 is used as the radius directly.
                val bulletSize = parent.parseFloatDimension(params, "bulletSize")?.let { it * 0.5F } ?: params.dimensionToPx(4F);
                val span = BulletListSpan(leadingMargin, marginBullet, bulletSize);
                span.node = parent;
                dstSpans.add(SpanHolder(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE))
            }
            parent != null && ptag != null && ptag.equals("ol", ignoreCase = true) -> {
                // This ia an ordered list item
                val leadingMargin = parent.parseIntDimension(params, "marginBeforeNumber") ?: params.dimensionToPxInt(8F);
                val marginAfter = parent.parseIntDimension(params, "marginAfterNumber") ?: params.dimensionToPxInt(8F);
                // number and numberWidest stay empty here; the Ol applier fills them once all
                // items are known.
                val span = OrderedListSpan(leadingMargin, marginAfter);
                span.node = parent;
                dstSpans.add(SpanHolder(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE))
            }
        }
    }),
    /**
     * Keeps only OrderedListSpans whose node is this ol, so spans of other lists in the same range
     * are skipped.
     */
    Ol(block = true, applier = { dstSpans, dstBuilder, params, start, end, node ->
        val allSpans = filterSpansInRange(dstSpans, start .. end)
        val listItemSpans = allSpans.filter { holder ->
            (holder.span as? OrderedListSpan)?.let { olSpan -> olSpan.node == node } == true
        }
        node.parseIntDimension(params, "spacing") ?.let { spacing ->
            for (i in (listItemSpans.size - 1) downTo 1) {
                // Runs from the last item down to index 1, so no break goes before the first item;
                // with three items, breaks go before the third and second, and with one or none
                // the loop is empty.
                dstSpans.insertLineBreak(dstBuilder, listItemSpans[i].start, spacing)
            }
        }

        val suffix = node.getAttribute("suffix") ?: "."
        val type = node.getAttribute("type").blankToNull() ?: "default"

        val measurePaint = TextPaint()
        val textBounds = Rect()
        var nextNumber = node.getAttribute("first").blankToNull() ?: numberingSample(type);
        var widestNumber = ""
        var maxWidthValue = 0

        listItemSpans.forEach { holder ->
            val span = (holder.span as? OrderedListSpan) ?: return@forEach // should never happen

            // The suffix, default ".", follows each number, so first="3" makes the first item
            // "3.".
            val nn = nextNumber + suffix
            span.number = nn
            // A fresh TextPaint, not the drawing paint, measures here, so this only picks which
            // string is widest; OrderedListSpan remeasures it when drawing. Ties keep the earlier
            // number.
            measurePaint.getTextBounds(nn, 0, nn.length, textBounds)
            if (textBounds.width() > maxWidthValue) {
                maxWidthValue = textBounds.width()
                widestNumber = nn;
            }
            // get ready for next number
            nextNumber = nextNumber.nextNumbering(type)
        }

        // Now apply the largest  width to all ordered list items
        listItemSpans.forEach { holder ->
            (holder.span as? OrderedListSpan) ?.let { it.numberWidest = widestNumber }
        }
    }),
    /**
     * Same spacing steps as Ol, for BulletListSpans whose node is this ul; bullets need no
     * numbering pass.
     */
    Ul(block = true, applier = { dstSpans, dstBuilder, params, start, end, node ->
        val allSpans = filterSpansInRange(dstSpans, start .. end)
        val listItemSpans = allSpans.filter { holder ->
            (holder.span as? BulletListSpan)?.let { bulletSpan -> bulletSpan.node == node } == true
        }
        node.parseIntDimension(params, "spacing") ?.let { spacing ->
            for (i in (listItemSpans.size - 1) downTo 1) {
                dstSpans.insertLineBreak(dstBuilder, listItemSpans[i].start, spacing)
            }
        }
    }),
    ;

    companion object {
        /**
         * Keys are lowercased entry names, so "fgcolor" maps to FgColor and "fontsize" to
         * FontSize.
         */
        val byName = entries.associateBy { it.name.lowercase() }
    }
}
