/*
 * Renders a text link as a Material3 button with a transparent container, centered in a Box that
 * carries the caller's modifier. One remembered interaction source feeds both the button and an
 * extra ripple indication, so presses show in rippleColor. A remembered SpinnerPainter draws
 * behind the label, and the button's corner radius is taken from that painter's track width.
 */
package valnoria.widget

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text2.zeroButtonElevation as defaultButtonElevation
import ui.spinner.SpinnerPainter
import app.ui.common.AppColors

@Composable
fun LinkButton(
    text: String,
    minWidth: Dp,
    minHeight: Dp,
    textColor: Color = AppColors.linkText,
    rippleColor: Color = AppColors.linkRipple,
    modifier: Modifier = Modifier.wrapContentSize(),
    indicatorColor: Color = Color.Transparent,
    trackColor: Color = Color.Transparent,
    fontSize: TextUnit = 17.17.sp,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = 4.dp,
    onClick: () -> Unit,
) {
    // Passed to both the indication modifier and Button below, so the ripple reacts to the same
    // presses the button emits.
    val interactionSource = remember { MutableInteractionSource() }
    // remember has no keys, so the painter keeps the indicator and track colors from the first
    // composition; both colors default to transparent.
    val painter = remember { SpinnerPainter(indicatorColor, trackColor) }
    // The corner radius equals SpinnerPainter.trackWidth, so changing that constant reshapes every
    // LinkButton.
    val shape = remember { RoundedCornerShape(CornerSize(SpinnerPainter.trackWidth)) }
    // The caller's modifier sizes this Box, and the button sits centered in whatever space the Box
    // gets.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .defaultMinSize(minWidth, minHeight)
                .indication(interactionSource, ripple(color = rippleColor))
                // The painter fills the whole button area behind its content.
                .drawBehind { with(painter) { draw(size) } },
            shape = shape,
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = textColor),
            elevation = defaultButtonElevation(),
            contentPadding = PaddingValues(),
            interactionSource = interactionSource,
        ) {
            // contentPadding is empty, so this padding alone separates the text from the button's
            // edges, while defaultMinSize still keeps the button at least minWidth by minHeight.
            AppText(
                text = text,
                fontSize = fontSize,
                lineHeight = TextUnit.Unspecified,
                modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
            )
        }
    }
}
