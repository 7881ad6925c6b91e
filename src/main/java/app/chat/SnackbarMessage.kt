/*
 * Describes a snackbar: message id, duration flag, and an optional action id and handler.
 */
package app.chat

data class SnackbarMessage(
    val messageId: Int,
    val longDuration: Boolean = false,
    val actionMessageId: Int? = null,
    val actionClickListener: (() -> Unit)? = null,
)
