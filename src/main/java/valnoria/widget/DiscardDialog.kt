/*
 * Draws a confirm-or-discard alert for a DialogAwaiter while it waits, and turns the user's choice
 * into the awaiter's outcome. The positive button resumes the caller with Unit. The negative
 * button, and dismissing from outside, resume it with a CancellationException. Because isShowing
 * is backed by Compose state, the alert appears and vanishes as openAndAwait starts and ends.
 */
package valnoria.widget

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import app.markup.model.MarkupTextView
import app.markup.model.toMarkupText
import app.ui.common.DiscardDialogDefaults
import app.ui.resource.CommonStrings
import app.ui.common.AppColors

@Composable
fun DiscardDialog(
    dialogAwaiter: DialogAwaiter,
    modifier: Modifier = Modifier,
    @StringRes messageRes: Int = DiscardDialogDefaults.message,
    @StringRes positiveRes: Int = CommonStrings.positiveRes,
    @StringRes negativeRes: Int = DiscardDialogDefaults.negativeRes,
    positiveColor: Color = AppColors.positiveColor,
    negativeColor: Color = AppColors.negativeColor,
) {
    // This check reads the awaiter's state, so it is re-evaluated as soon as openAndAwait stores
    // or clears its continuation.
    if (!dialogAwaiter.isShowing) {
        // 表示されていない状態では何も描画しない
        return
    }

    val message = stringResource(messageRes)
    val density = LocalDensity.current

    // メッセージが変わった場合のみ再生成する
    val markupText = remember(message) {
        // The parsed text is cached per message string. Density is captured when the text is first
        // built and is not part of the key.
        message.toMarkupText(
            density = density,
            fontSize = 14f,
        )
    }

    // A back press or a tap outside reports Cancel. Both Cancel and Negative end with a
    // CancellationException, and they differ only in the reported action and the exception
    // message.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = {
            dialogAwaiter.dismissWithError(DialogAwaiter.DialogAction.Cancel)
        },
        text = {
            MarkupTextView(
                markupText = markupText,
                modifier = Modifier.fillMaxWidth(),
                20f,
            )
        },
        containerColor = AppColors.background,
        confirmButton = {
            TextButton(
                onClick = {
                    dialogAwaiter.dismissWithResult(
                        DialogAwaiter.DialogAction.Positive,
                        Unit,
                    )
                },
            ) {
                Text(
                    text = stringResource(positiveRes),
                    color = positiveColor,
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    dialogAwaiter.dismissWithError(
                        DialogAwaiter.DialogAction.Negative,
                    )
                },
            ) {
                Text(
                    text = stringResource(negativeRes),
                    color = negativeColor,
                )
            }
        }
    )
}
