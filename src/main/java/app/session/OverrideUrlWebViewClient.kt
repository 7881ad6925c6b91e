/*
 * An ErrorWebViewClient that hands every URL override decision to the callback. Returning true
 * stops the WebView from loading the request, and false lets it load.
 */
package app.session

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.ui.ErrorWebViewClient

class OverrideUrlWebViewClient(
    networkListener: ErrorWebViewClient.WebViewListener,
    private val onShouldOverrideUrlLoading: (WebResourceRequest) -> Boolean,
) : ErrorWebViewClient(networkListener) {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return onShouldOverrideUrlLoading.invoke(request)
    }
}
