package dailyreport.note

import androidx.lifecycle.LiveData
import app.chat.SnackbarMessage
import app.collections.Event

/**
 * Lets a view model post snack bar messages that its screen shows once each.
 */
interface SnackBarDelegate {
    fun showSnackBar(
        messageId: Int,
        longDuration: Boolean = false,
        actionMessageId: Int? = null,
        actionClickListener: (() -> Unit)? = null
    )

    fun getSnackBarState(): LiveData<Event<SnackbarMessage>?>
}
