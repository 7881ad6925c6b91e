package app.web

import android.content.Context
import androidx.core.content.edit
import timber.log.Timber

/**
 * Helpers of the in-app browser: remembers the page the user left from and logs each loaded page.
 */
object WebViewUtils {
    private const val PREFS_NAME = "internal_web"
    private const val KEY_LAST_URL = "last_url"

    /** Stores the URL shown when the screen was left; a null URL clears it. */
    fun saveLastUrl(context: Context, url: String?) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit {
            putString(KEY_LAST_URL, url)
        }
    }

    /** Writes the URL of a finished page load to the log. */
    fun logPageUrl(context: Context, url: String?) {
        Timber.d("page loaded in %s: %s", context.javaClass.simpleName, url)
    }
}
