package app.batch

/**
 * Outcome of saving a daily report note: the server's status text.
 */
data class NoteEditStatus(
    val status: String
)
