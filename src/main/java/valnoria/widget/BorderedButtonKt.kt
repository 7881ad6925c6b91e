/*
 * Renders text buttons whose visible fill and border come from a SpinnerPainter drawn behind a
 * Material3 Button, whose own container is transparent. BorderedBlueButton and BorderedGreyButton
 * each read four colors from CommonColors and hand them, along with sizing and padding, to
 * BorderedButton. BorderedButton keeps its interaction source, painter and shape across
 * recompositions. It stacks the ripple and the painter drawing onto the modifier and puts an
 * AppText inside with its own padding. drawBorder runs the painter inside the DrawScope at the
 * button's full size.
 */
package valnoria.widget

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ui.spinner.SpinnerPainter

import theme.CommonColors

import app.text2.zeroButtonElevation as buttonElevation
import app.text2.thenModifier as mergeWith

/**
 * Blue variant that sets only colors and leaves the corner radius at BorderedButton's default.
 */
@Composable
fun BorderedBlueButton(
    text: String,
    modifier: Modifier = Modifier.wrapContentSize(),
    minWidth: Dp,
    minHeight: Dp,
    fontSize: TextUnit = 17.17.sp,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = 4.dp,
    isEnable: Boolean = true,
    onClick: () -> Unit
) {
    val bc = CommonColors
    val backgroundColor = bc.borderColor()
    val contentColor = bc.backgroundColor()
    val borderColor = bc.contentColor()
    val disabledColor = bc.disabledColor()

    // Colors are routed by the parameter slot, not the local name: the second CommonColors value
    // becomes borderColor, the third rippleColor and the fourth contentColor.
    BorderedButton(
        modifier = modifier,
        backgroundColor = backgroundColor,
        borderColor = contentColor,
        rippleColor = borderColor,
        contentColor = disabledColor,
        minWidth = minWidth,
        minHeight = minHeight,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,
        onClick = onClick,
        text = text,
        fontSize = fontSize,
        enabled = isEnable
    )
}

/**
 * Because containerColor is transparent and elevation comes from buttonElevation, the fill and
 * border that show are whatever the painter draws.
 */
@Composable
fun BorderedButton(
    modifier: Modifier = Modifier.wrapContentSize(),
    backgroundColor: Color,
    borderColor: Color,
    rippleColor: Color,
    contentColor: Color,
    minWidth: Dp,
    minHeight: Dp,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    text: String,
    fontSize: TextUnit = 17.17.sp,
    enabled: Boolean = true,
    cornerRadius: Dp = SpinnerPainter.trackWidth,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // remember has no keys, so the painter is built from the colors of the first composition and
    // reused on every later draw.
    val buttonColor = remember { SpinnerPainter(backgroundColor, borderColor) }
    // Rebuilt only when cornerRadius changes; with the default, the corners round by
    // SpinnerPainter.trackWidth.
    val buttonShape = remember(cornerRadius) { RoundedCornerShape(CornerSize(cornerRadius)) }

    // defaultMinSize sets a floor of minWidth by minHeight that larger content can exceed.
    // drawBehind paints before the button content, so the text sits over the painter's output.
    // PaddingValues() clears Button padding, so only the AppText padding spaces the text.
    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(minWidth, minHeight)
            .indication(interactionSource, ripple(color = rippleColor))
            .drawBehind { drawBorder(buttonColor, this) }
            .mergeWith(modifier),
        enabled = enabled,
        shape = buttonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = contentColor
        ),
        elevation = buttonElevation(),
        contentPadding = PaddingValues()
    ) {
        // The text inherits contentColor from the Button, and an unspecified lineHeight leaves
        // line spacing to AppText.
        AppText(
            text = text,
            fontSize = fontSize,
            lineHeight = TextUnit.Unspecified,
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)
        )
    }
}

private fun drawBorder(
    shape: SpinnerPainter,
    drawScope: DrawScope
) {
    // The painter's DrawScope draw extension receives the scope's full size, so the drawing covers
    // the button's measured bounds.
    with(shape) { drawScope.draw(drawScope.size) }
}

/**
 * Grey variant with the same slot routing as the blue one, and it also exposes cornerRadius.
 */
@Composable
fun BorderedGreyButton(
    text: String,
    modifier: Modifier = Modifier.wrapContentSize(),
    minWidth: Dp,
    minHeight: Dp,
    fontSize: TextUnit = 17.17.sp,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = 4.dp,
    isEnable: Boolean = true,
    cornerRadius: Dp = SpinnerPainter.trackWidth,
    onClick: () -> Unit
) {
    // The grey palette values fill the same four slots, in the same order, as the blue variant.
    val bc = CommonColors
    val backgroundColor = bc.greyBorderColor()
    val contentColor = bc.greyBackgroundColor()
    val borderColor = bc.greyContentColor()
    val disabledColor = bc.greyDisabledColor()

    BorderedButton(
        modifier = modifier,
        backgroundColor = backgroundColor,
        borderColor = contentColor,
        rippleColor = borderColor,
        contentColor = disabledColor,
        minWidth = minWidth,
        minHeight = minHeight,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,
        onClick = onClick,
        text = text,
        fontSize = fontSize,
        enabled = isEnable,
        cornerRadius = cornerRadius
    )
}
