package app.android.ext

import android.net.Uri

/** Builds a Uri from text that may be missing or not a URI. */
object UriFactory {
    /** The Uri of [uriString], or null when it is null, blank or cannot be parsed. */
    fun parseOrNull(uriString: String?): Uri? {
        if (uriString.isNullOrBlank()) return null
        return try {
            Uri.parse(uriString)
        } catch (e: Exception) {
            null
        }
    }
}
