/*
 * Forwards WebView events to an InternalWebListener so the hosting screen decides what happens on
 * each one. Both forms of shouldOverrideUrlLoading, the newer one that takes a request and the
 * older one that takes a string, return the listener's answer, so true stops the WebView from
 * loading that address. Error callbacks notify the listener first and then still run
 * ErrorWebViewClient's own handling.
 */
package jp.valnoria.ui.internalweb

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.ui.ErrorWebViewClient

class InternalWebViewClient(
    private val internalWebListener: InternalWebListener,
    networkListener: ErrorWebViewClient.WebViewListener
) : ErrorWebViewClient(networkListener) {
    interface InternalWebListener {
        fun onPageLoadStarted(url: String)
        fun onPageLoadFinished()
        fun shouldOverrideRequest(request: WebResourceRequest?): Boolean
        fun onNetworkError()
        fun shouldOverrideUrl(url: String?): Boolean
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        internalWebListener.onNetworkError()
        super.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return internalWebListener.shouldOverrideRequest(request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return internalWebListener.shouldOverrideUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        internalWebListener.onNetworkError()
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onPageFinished(view: WebView, url: String) {
        internalWebListener.onPageLoadFinished()
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
        internalWebListener.onPageLoadStarted(url)
        super.onPageStarted(view, url, bitmap)
    }
}
