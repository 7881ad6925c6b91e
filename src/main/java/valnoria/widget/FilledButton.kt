/*
 * Draws a Material 3 button filled with the primary colour and one text label, with zero elevation
 * and rounded corners. The button's own content padding is set empty, so the label's horizontal
 * and vertical padding alone set the inner spacing. defaultMinSize keeps the button at least
 * minWidth by minHeight while still letting it grow with the text. The corner radius defaults to
 * SpinnerPainter.trackWidth.
 */
package valnoria.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.AppColors
import ui.spinner.SpinnerPainter
import app.text2.zeroButtonElevation as buttonElevation

/**
 * Button filled with the primary colour, the counterpart of BorderedBlueButton.
 */
@Composable
fun FilledButton(
    text: String,
    modifier: Modifier = Modifier.wrapContentSize(),
    minWidth: Dp,
    minHeight: Dp,
    fontSize: TextUnit = 17.17.sp,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = 4.dp,
    enabled: Boolean = true,
    cornerRadius: Dp = SpinnerPainter.trackWidth,
    onClick: () -> Unit
) {
    // Keyed on cornerRadius, the shape is rebuilt only when the radius changes, not on every
    // recomposition.
    val buttonShape = remember(cornerRadius) { RoundedCornerShape(CornerSize(cornerRadius)) }
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth, minHeight),
        enabled = enabled,
        shape = buttonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.primary,
            contentColor = AppColors.onPrimaryBackground
        ),
        elevation = buttonElevation(),
        contentPadding = PaddingValues()
    ) {
        // Padding sits on the label because contentPadding is empty, so the defaults of 8 dp and 4
        // dp here are the button's whole inner margin.
        AppText(
            text = text,
            fontSize = fontSize,
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)
        )
    }
}
