/*
 * Shows a non-dismissable session error dialog whose only button opens the login screen. The
 * extension moves to the main thread before building the dialog, and any failure while showing it
 * is logged as a warning rather than thrown.
 */
package app.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.R
import app.android.ext.runOnMainThread
import app.domain.ServiceLocator.getLogcat
import jp.valnoria.ui.login.LoginActivity

fun Activity.openSessionErrorDialog() {
    runOnMainThread { showErrorDialog(this) }
}

private fun showErrorDialog(activity: Activity) {
    try {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(activity.resources.getString(R.string.display_sessionErrorDialogTitle))
            .setMessage(R.string.display_sessionErrorDialogMessage)
            .setPositiveButton(R.string.display_sessionErrorDialogButton) { _, _ ->
                LoginActivity.start(activity)
            }
            .create()

        // Neither a back press nor a touch outside closes it, leaving the login button as the only
        // exit.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    } catch (exception: Throwable) {
        getLogcat().w(exception, "openSessionErrorDialog failed.")
    }
}
