/*
 * Shows a confirmation AlertDialog and suspends until the positive button is pressed. Any other
 * way the dialog closes, and any cancellation of the caller, ends the wait by cancelling, with
 * dialog and coroutine each tearing the other down.
 */
package app.boxing

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.launch.resumeValue
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

suspend fun Activity.showConfirmDialogAndAwait(
    message: String,
    title: String?,
    positiveText: String,
    negativeText: String?,
): Unit = suspendCancellableCoroutine { cont ->
    val builder = AlertDialog.Builder(this)
        .setMessage(message)
    if (title != null) {
        builder.setTitle(title)
    }
    builder.setPositiveButton(positiveText) { _, _ ->
        if (cont.isActive) cont.resumeValue(Unit)
    }
    builder.setNegativeButton(negativeText, null)
    val dialog = builder.create()
    dialog.setOnDismissListener {
        if (cont.isActive) cont.cancel()
    }
    // Cancelling the caller closes the dialog, and the dismiss listener then finds the
    // continuation inactive and does nothing.
    cont.invokeOnCancellation { dialog.dismissSafely() }
    dialog.show()
}

fun DialogInterface.dismissSafely() {
    try {
        dismiss()
    } catch (e: Throwable) {
        Logger.d(e, "dismiss() failed.")
    }
}
