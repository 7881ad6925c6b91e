/*
 * Shows a modal confirmation dialog whenever the DialogAwaiter is showing and its payload holds a
 * non-zero string resource id, which is resolved to text and parsed into markup for display. The
 * dialog lays out the message above a negative and a positive button. Each way out calls
 * dismissWithResult with its own DialogAction: back or outside dismissal reports Cancel, the
 * buttons report Negative or Positive.
 */
package valnoria.widget

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import base.R
import app.markup.model.MarkupTextView
import app.markup.model.toMarkupText
import app.ui.common.AppColors as ColorStyle
import valnoria.widget.DialogAwaiter.DialogAction

/**
 * These bounds feed sizeIn below, so the dialog is never narrower than 280 dp or wider than 560
 * dp, whatever the caller's modifier asks.
 */
private val minWidth: Dp = 280.dp
private val maxWidth: Dp = 560.dp

@Composable
fun ConfirmDialog(
    dialogAwaiter: DialogAwaiter,
    modifier: Modifier = Modifier,
    @StringRes positiveRes: Int = common.R.string.dialog_positive,
    @StringRes negativeRes: Int = common.R.string.dialog_negative
) {
    // The payload is the string resource id of the message; 0 shows no dialog
    if (dialogAwaiter.isShowing && dialogAwaiter.payload != null && dialogAwaiter.payload as Int? != 0) {
        // Used only as the accessibility pane title, so screen readers announce the dialog as a
        // pane.
        val title: String = stringResource(id = R.string.dialog_pane_title)
        val message: String = (dialogAwaiter.payload as Int?)?.let { stringResource(it) } ?: ""
        val density = LocalDensity.current
        // The parsed markup is cached and rebuilt only when the message string changes, not on
        // every recomposition.
        val messageObj = remember(message) {
            message.toMarkupText(density = density, fontSize = 15.02f)
        }

        Dialog(
            onDismissRequest = { cancelDialog(dialogAwaiter) },
        ) {
            // propagateMinConstraints passes the 280 dp minimum on to the Surface, so the card
            // fills at least that width instead of shrinking to its content.
            Box(
                modifier = modifier
                    .sizeIn(minWidth = minWidth, maxWidth = maxWidth)
                    .then(Modifier.semantics { paneTitle = title }),
                propagateMinConstraints = true
            ) {
                Surface(
                    shape = RoundedCornerShape(CornerSize(8.dp)),
                    color = ColorStyle.surface,
                    tonalElevation = 6.dp
                ) {
                    Column(
                        modifier = Modifier.padding(24.dp)
                    ) {
                        MarkupTextView(messageObj, Modifier, 22.0f)

                        Row(
                            modifier = Modifier
                                .padding(top = 32.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The 4.5 and 5.5 weights split the row width left after the 12 dp
                            // gap, making the positive button wider; at 280 dp, 24 dp padding each
                            // side leaves 232 dp, minus 12 gives 220, so 99 dp and 121 dp.
                            BorderedGreyButton(
                                stringResource(negativeRes),
                                Modifier.weight(4.5f),
                                48.dp,
                                40.dp,
                                cornerRadius = 4.dp
                            ) { negativeAction(dialogAwaiter) }

                            FilledButton(
                                stringResource(positiveRes),
                                Modifier.weight(5.5f),
                                48.dp,
                                40.dp,
                                cornerRadius = 4.dp
                            ) { positiveAction(dialogAwaiter) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Back-press and outside-tap dismissals land here, so callers can tell them apart from an explicit
 * negative choice.
 */
private fun cancelDialog(dialogAwaiter: DialogAwaiter) {
    dialogAwaiter.dismissWithResult(action = DialogAction.Cancel, result = null)
}

private fun negativeAction(dialogAwaiter: DialogAwaiter) {
    dialogAwaiter.dismissWithResult(action = DialogAction.Negative, result = null)
}

/**
 * Only this path passes a non-null result, so a caller can treat a Unit result as confirmation.
 */
private fun positiveAction(dialogAwaiter: DialogAwaiter) {
    dialogAwaiter.dismissWithResult(action = DialogAction.Positive, result = Unit)
}
