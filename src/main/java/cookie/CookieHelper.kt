package cookie

import android.content.Context
import android.webkit.CookieManager
import api.client.UrlProvider
import app.auth.parseCookies
import app.domain.AuthKey

/**
 * Session cookies of the web pages shown in the app's WebViews: the stored auth cookie is put on
 * the web host while such a page is open, and taken off when it closes.
 */
object CookieHelper {
    private val SESSION_COOKIES = listOf("JSESSIONID", "VALNORIA_SECRET")

    /** Puts the stored session cookies on the web host; nothing is set when none is stored. */
    fun setMateWebCookie(context: Context) {
        val cookies = parseCookies(AuthKey.AuthCookie.getString()) ?: return
        val url = UrlProvider(context).resolveWebUrl("/")
        val manager = CookieManager.getInstance()
        SESSION_COOKIES.forEach { name ->
            cookies[name]?.let { value -> manager.setCookie(url, "$name=$value") }
        }
        manager.flush()
    }

    /** Expires the session cookies on the web host. */
    fun removeMateWebCookie(context: Context) {
        val url = UrlProvider(context).resolveWebUrl("/")
        val manager = CookieManager.getInstance()
        SESSION_COOKIES.forEach { name -> manager.setCookie(url, "$name=; Max-Age=0") }
        manager.flush()
    }
}
