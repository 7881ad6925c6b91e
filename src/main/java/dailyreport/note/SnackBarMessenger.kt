/*
 * Turns each snack bar request into a SnackbarMessage event on a single LiveData. View models that
 * delegate SnackBarDelegate to the same instance therefore share one message stream, which
 * observers read via getSnackBarState.
 */
package dailyreport.note

import app.collections.asLiveData
import app.collections.createMutableLiveData
import app.collections.postEventValue
import app.chat.SnackbarMessage

class SnackBarMessenger : SnackBarDelegate {
    private val messages = createMutableLiveData<SnackbarMessage>()
    private val messageState = messages.asLiveData()

    fun postMessage(message: SnackbarMessage) {
        messages.postEventValue(message)
    }

    override fun showSnackBar(
        messageId: Int,
        longDuration: Boolean,
        actionMessageId: Int?,
        actionClickListener: (() -> Unit)?
    ) {
        // All four arguments pass through unchanged; the click listener stays inside the message
        // until an observer uses it.
        postMessage(
            SnackbarMessage(
                messageId = messageId,
                longDuration = longDuration,
                actionMessageId = actionMessageId,
                actionClickListener = actionClickListener
            )
        )
    }

    override fun getSnackBarState() = messageState
}
