package app.boxing

/**
 * Null for a null, empty or blank string, else the string itself.
 */
fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

object BlankChecks {
    @JvmStatic
    fun nullIfBlank(value: String?): String? = value.nullIfBlank()

    /**
     * Null for a null or empty string; a blank one is kept.
     */
    @JvmStatic
    fun nullIfEmpty(value: String?): String? = if (value.isNullOrEmpty()) null else value

    /** Null for a null or empty list. */
    @JvmStatic
    fun <T> nullIfEmpty(value: List<T>?): List<T>? = if (value.isNullOrEmpty()) null else value
}
