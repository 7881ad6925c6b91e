/*
 * A WebView that calls a settable listener after every over-scroll and loads URLs with extra
 * headers. It adds a Cookie header from AuthKey.AuthCookie when one is present, and
 * loadUrlWithXAppHeader also adds X-APP. loadUrlOrReload reloads when the URL already matches, and
 * otherwise clears history and loads the new URL.
 */
package jp.valnoria.ui.common

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.domain.AuthKey

class MateWebview(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    var listner: () -> Unit = ::emptyCallback

    private fun emptyCallback() {}

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean,
    ) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)

        listner()
    }

    fun loadUrlWithHeaders(url: String, headers: Map<String, String>) {
        timber.log.Timber.d("loadUrlWithHeader " + url)
        // On a key clash the auth Cookie wins over the caller's header, because map plus keeps the
        // right-hand value.
        loadUrl(
            url,
            headers + buildHeaders(),
        )
    }

    fun loadUrlWithXAppHeader(url: String) {
        timber.log.Timber.d("loadUrlWithXAppHeader " + url)
        val newHeaders: MutableMap<String, String> = HashMap()
        newHeaders["X-APP"] = XAppHeader
        loadUrl(
            url,
            buildHeaders() + newHeaders,
        )
    }

    fun loadUrlOrReload(url: String) {
        // The match uses exact string equality, so a URL that differs only by a fragment or
        // trailing slash is loaded fresh.
        if (this.url == url) {
            reload()
        } else {
            // History is cleared before the new load, so back navigation cannot return to the
            // pages loaded earlier.
            clearHistory()
            loadUrlWithXAppHeader(url)
        }
    }

    private fun buildHeaders() =
        buildMap {
            // No Cookie header is added when getString returns null.
            AuthKey.AuthCookie.getString()
                ?.let { put("Cookie", it) }
        }

    companion object {
        const val XAppHeader: String = "ValnoRia/Android 56600"
    }
}
