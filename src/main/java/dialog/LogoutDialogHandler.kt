package dialog

import android.app.Activity
import android.app.Dialog

/**
 * Handles an HTTP 401 shown in a connection error dialog: logs out and leaves the screen
 * (ForcedLogoutHandler).
 */
interface LogoutDialogHandler {
    suspend fun handle(activity: Activity, dialog: Dialog)
}
