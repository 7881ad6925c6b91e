/*
 * Draws a checkbox and its label as one rounded row that toggles as a single control, with a
 * translucent highlight while it has focus. The row keeps no checked state of its own: it shows
 * the caller's checked value and only reports the inverted value through onCheckedChanged, so the
 * caller must pass the new value back for the box to change. Focus is tracked in a remembered flag
 * that the background drawing reads.
 */
package valnoria.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import common.CharSequenceText

import app.ui.common.AppColors

@Composable
fun CheckBoxWithLabel(
    modifier: Modifier = Modifier,
    label: CharSequence,
    labelTextSize: TextUnit = 17.17.sp,
    enabled: Boolean,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    val rippleColor = AppColors.checkBoxHighlight

    // Written by onFocusChanged and read inside drawBehind, so a change of focus redraws the
    // highlight.
    val focusedState = remember { mutableStateOf(false) }

    // Used by both the clip shape and the highlight's corner radius, so the two outlines match.
    val cornerSize = 6.dp
    val shape = remember { RoundedCornerShape(cornerSize) }
    val focusRequester = remember { FocusRequester() }
    val verticalAlignment = Alignment.CenterVertically
    val arrangement = Arrangement.Start

    // Clipping comes first so the bounded ripple and the focus fill stay inside the rounded
    // corners, and onFocusChanged sits before focusable so it sees the focus state that focusable
    // adds.
    val parent = modifier
        .clip(shape)
        .focusRequester(focusRequester)
        .onFocusChanged {
            focusedState.value = it.isFocused
        }
        .focusable()

    // The whole row is the click target, so with checked = true a click calls
    // onCheckedChanged(false); when enabled is false clicks are ignored.
    val toggleable = parent
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true, color = rippleColor),
            enabled = enabled,
            onClickLabel = label.toString(),
            onClick = { onCheckedChanged(!checked) }
        )
        .drawBehind { // This is used to draw the focus
            if (focusedState.value) {
                drawRoundRect(
                    color = AppColors.checkBoxHighlight.copy(alpha = 0.5f),
                    cornerRadius = CornerRadius(cornerSize.toPx())
                )
            }
        }

    Row(
        modifier = toggleable,
        verticalAlignment = verticalAlignment,
        horizontalArrangement = arrangement
    ) {
        Spacer(modifier = Modifier.width(8.dp))

        // onCheckedChange is null, so the box does not handle clicks itself and a tap anywhere on
        // the row goes through the row's clickable.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            enabled = enabled
        )

        CharSequenceText(
            label,
            Modifier
                .wrapContentWidth()
                .padding(horizontal = 8.dp),
            AppColors.labelText,
            labelTextSize
        )
    }
}
