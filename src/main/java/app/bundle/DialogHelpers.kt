/*
 * Shows a confirmation dialog as a suspend call that returns only when the positive button is
 * pressed. Any other close, whether the negative button, back or dismiss, ends the call with a
 * CancellationException after onNegative runs for negative or back. Cancelling the calling
 * coroutine dismisses the dialog. A separate helper enables or disables a menu item and shows its
 * title in a dimmed color when disabled.
 */
package app.bundle

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.boxing.dismissSafely
import app.launch.resumeValue
import app.markup.createMarkupStyle
import app.markup.toSpanned
import app.ui.util.getColor
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Activity.showConfirmDialog(
    @StringRes messageRes: Int,
    @StringRes positiveButtonText: Int,
    @ColorRes positiveButtonTextColor: Int = 2131035292,
    @StringRes negativeButtonText: Int = 2131952118,
    @ColorRes negativeButtonTextColor: Int = 2131035291,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
): Unit =
  suspendCancellableCoroutine { continuation ->
    val context = this@showConfirmDialog
    val markupStyle = context.createMarkupStyle()

    val dialog = AlertDialog.Builder(context)
        .setMessage(context.getString(messageRes).toSpanned(markupStyle))
        .setPositiveButton(positiveButtonText) { _, _ ->
          onPositive?.invoke()
          // Guards against resuming a continuation that was already cancelled.
          if (continuation.isActive) {
            continuation.resumeValue(Unit)
          }
        }
        .setNegativeButton(negativeButtonText) { _, _ ->
          onNegative?.invoke()
        }
        .setOnCancelListener {
          onNegative?.invoke()
        }
        .create()

    dialog.setCanceledOnTouchOutside(false)
    // This runs after every close, including a positive click, but the positive path has already
    // resumed, so only the other closes fail the call.
    dialog.setOnDismissListener {
      if (continuation.isActive) {
        continuation.resumeWithException(CancellationException())
      }
    }
    // Colors are set on show because the dialog's buttons are looked up only once the dialog is
    // showing.
    dialog.setOnShowListener {
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(negativeButtonTextColor))
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(positiveButtonTextColor))
    }

    // The dismiss this triggers reaches the dismiss listener, which then finds the continuation
    // inactive and does nothing.
    continuation.invokeOnCancellation {
      dialog.dismissSafely()
    }

    dialog.show()
  }

fun MenuItem.setMenuItemEnabled(
    context: Context,
    @StringRes titleRes: Int,
    enabled: Boolean,
) {
  isEnabled = enabled

  val alpha = if (enabled) 1f else 0.3f
  // Keeps the resource color's RGB and drops its own alpha so the alpha below replaces it.
  val opacity = 0x00_FF_FF_FF and context.getColor(2131035290)
  // Disabled gives 0.3 × 255 = 76.5, rounded to 77 (0x4D), which goes in the top byte as
  // 0x4DRRGGBB, while enabled gives 0xFF.
  val color = (alpha * 0xFF).roundToInt() shl 24 or opacity
  val text = context.getString(titleRes)
  val span = SpannableString(text).apply {
      // The span covers the whole title so all of its text takes the color.
      setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
  }
  title = span
}
