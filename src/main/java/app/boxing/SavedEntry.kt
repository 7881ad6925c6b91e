package app.boxing

/**
 * Name, last-modified time and size of a saved entry.
 */
private data class SavedEntry(
    val name: String,
    val lastModified: Long,
    val size: Long,
)
