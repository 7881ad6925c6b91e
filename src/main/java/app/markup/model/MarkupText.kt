package app.markup.model

import android.text.TextPaint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.common.AppColors
import kotlin.math.ceil

/** Parses this markup (see MarkupLayoutBuilder for the tags) into a Message drawn by MarkupTextView. */
fun String.toMarkupText(
    density: Density,
    fontSize: Float,
    textColor: Color = AppColors.text,
    redColor: Color = AppColors.negativeColor,
): Message {
    val builder = MarkupLayoutBuilder(density, redColor, textColor, fontSize, ::measureTextWidthPx)
    builder.visit(parse())
    return builder.build()
}

private fun measureTextWidthPx(density: Density, fontSize: TextUnit, text: String): Int {
    val paint = TextPaint().apply {
        isAntiAlias = true
        textSize = density.run { fontSize.toPx() }
    }
    return ceil(paint.measureText(text)).toInt()
}

/** Shows a Message; lineHeight (sp) applies to paragraphs that set no lineHeight of their own. */
@Composable
fun MarkupTextView(markupText: Message, modifier: Modifier = Modifier, lineHeight: Float) {
    var drawCommands by remember(markupText) { mutableStateOf(emptyList<DrawScope.() -> Unit>()) }
    BasicText(
        text = markupText.text,
        modifier = modifier.drawBehind { drawCommands.forEach { it() } },
        style = TextStyle(lineHeight = lineHeight.sp),
        onTextLayout = { layout -> drawCommands = markupText.createDrawCommands(layout) },
        inlineContent = markupText.inlineContents,
    )
}

/**
 * A list bullet: a zero-width placeholder at the item's text start, drawing a dot of radius sp
 * offset sp to its left/right (negative = into the list indent).
 */
internal fun createBullet(style: StyleSpec, radius: Float, offset: Float): InlineTextContent =
    InlineTextContent(
        Placeholder(0.sp, style.fontSizeSp.sp, PlaceholderVerticalAlign.TextCenter),
    ) {
        Canvas(Modifier.fillMaxHeight()) {
            drawCircle(
                color = style.textColor,
                radius = radius.sp.toPx(),
                center = Offset(offset.sp.toPx() + radius.sp.toPx(), size.height / 2),
            )
        }
    }

/**
 * A list number: a zero-width placeholder at the item's text start; the item's label (its
 * alternate text, e.g. "1.") is drawn offset sp from it, inside the space the list indent reserved.
 */
internal fun createOrderingNumber(style: StyleSpec, offset: Float): InlineTextContent =
    InlineTextContent(
        Placeholder(0.sp, style.fontSizeSp.sp, PlaceholderVerticalAlign.TextCenter),
    ) { label ->
        val offsetDp = with(LocalDensity.current) { offset.sp.toDp() }
        BasicText(
            text = label,
            modifier = Modifier
                .wrapContentSize(Alignment.CenterStart, unbounded = true)
                .offset(x = offsetDp),
            style = TextStyle(
                color = style.textColor,
                fontSize = style.fontSizeSp.sp,
                fontWeight = if (style.fontBold) FontWeight.Bold else null,
            ),
        )
    }
