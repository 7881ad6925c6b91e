/*
 * Overlays a StyleSpec onto a copy of a Compose span or paragraph style. Color and size are always
 * replaced; bold can only switch the weight on, a null bgColor keeps the current background, and
 * underline is not applied.
 */
package app.markup.model

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

fun SpanStyle.applyTextStyle(styleSpec: StyleSpec):SpanStyle{
    return copy(
        color = styleSpec.textColor,
        fontSize = styleSpec.fontSizeSp.sp,
        fontWeight = if(styleSpec.fontBold) FontWeight.Bold else fontWeight,
        background = styleSpec.bgColor ?: background,
    )
}
fun TextStyle.applyParagraphStyle(styleSpec: StyleSpec):TextStyle{
    return copy(
        color = styleSpec.textColor,
        fontSize = styleSpec.fontSizeSp.sp,
        fontWeight = if(styleSpec.fontBold) FontWeight.Bold else fontWeight,
        background = styleSpec.bgColor ?: background,
    )
}
