package app.boxing

/**
 * Name, last-modified time and size of a saved entry.
 */
internal data class SavedEntry(
    val name: String,
    val lastModified: Long,
    val size: Long,
)
