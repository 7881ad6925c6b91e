/*
 * Shows a Snackbar built from a SnackbarMessage. The text and the optional action label come from
 * string resource ids, the duration is long or short according to a flag, and tapping the action
 * runs the message's click listener. When the bar's layout params are CoordinatorLayout params, it
 * gets equal left and right margins of marginDp converted to pixels.
 */
package app.deeplink2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.chat.SnackbarMessage
import app.ui.util.dpToPx
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SnackbarPresenter(private val activity: AppCompatActivity) {

    companion object {
        /**
         * Margin in dp, converted to pixels with dpToPx for each bar shown.
         */
        const val marginDp = 8
    }

    private fun invokeSnackbarAction(message: SnackbarMessage, view: View) {
        message.actionClickListener?.invoke()
    }

    fun showSnackbar(view: View, message: SnackbarMessage) {
        val id = message.messageId
        val duration = if (message.longDuration) {
            BaseTransientBottomBar.LENGTH_LONG
        } else {
            BaseTransientBottomBar.LENGTH_SHORT
        }
        val snackbar = Snackbar.make(view, id, duration)

        // With no actionMessageId, the bar has no action button at all.
        message.actionMessageId?.let { actionMessageId ->
            snackbar.setAction(actionMessageId) { invokeSnackbarAction(message, it) }
        }

        val layoutParams = snackbar.view.layoutParams
        // With any other kind of layout params, the cast yields null and the margins are left
        // unchanged.
        val marginLayoutParams = layoutParams as? CoordinatorLayout.LayoutParams
        marginLayoutParams?.let {
            val margin = activity.dpToPx(marginDp)
            it.leftMargin = margin
            it.rightMargin = margin
            // Assigning the params back makes the view apply the new margins.
            snackbar.view.layoutParams = marginLayoutParams
        }
        snackbar.show()
    }
}
