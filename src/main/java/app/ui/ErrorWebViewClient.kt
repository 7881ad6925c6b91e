/*
 * Connects WebView callbacks to a WebViewListener supplied by a subclass. A finished page calls
 * onPageLoaded. A page start with no active network calls onNetworkLost and then stops the load.
 * Resource and HTTP errors are logged for the main frame only, then passed to the listener through
 * runOnMainThread. SSL errors are logged and the load is cancelled, without any listener callback.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.android.ext.runOnMainThread
import app.domain.ServiceLocator
import logging.Logger

/**
 * Web Viewのエラー時に WebViewListener で定義した処理を処理する WebViewClient
 */
abstract class ErrorWebViewClient(private val listener: WebViewListener) : WebViewClient() {

    /**
     * Maps WebViewClient error codes to their constant names for the log line in onReceivedError;
     * a code not listed here is logged as "?".
     */
    private val errorNames = mapOf(
        ERROR_UNKNOWN to "ERROR_UNKNOWN",
        ERROR_HOST_LOOKUP to "ERROR_HOST_LOOKUP",
        ERROR_UNSUPPORTED_AUTH_SCHEME to "ERROR_UNSUPPORTED_AUTH_SCHEME",
        ERROR_AUTHENTICATION to "ERROR_AUTHENTICATION",
        ERROR_PROXY_AUTHENTICATION to "ERROR_PROXY_AUTHENTICATION",
        ERROR_CONNECT to "ERROR_CONNECT",
        ERROR_IO to "ERROR_IO",
        ERROR_TIMEOUT to "ERROR_TIMEOUT",
        ERROR_REDIRECT_LOOP to "ERROR_REDIRECT_LOOP",
        ERROR_UNSUPPORTED_SCHEME to "ERROR_UNSUPPORTED_SCHEME",
        ERROR_FAILED_SSL_HANDSHAKE to "ERROR_FAILED_SSL_HANDSHAKE",
        ERROR_BAD_URL to "ERROR_BAD_URL",
        ERROR_FILE to "ERROR_FILE",
        ERROR_FILE_NOT_FOUND to "ERROR_FILE_NOT_FOUND",
        ERROR_TOO_MANY_REQUESTS to "ERROR_TOO_MANY_REQUESTS",
        ERROR_UNSAFE_RESOURCE to "ERROR_UNSAFE_RESOURCE",
    )
    /**
     * Events this client reports. onResourceError and onHttpError have empty default bodies, so an
     * implementer must provide only onPageLoaded and onNetworkLost.
     */
    interface WebViewListener {
        /** ページ読み込み完了時呼び出し */
        fun onPageLoaded()


        /** ネットワーク未接続時呼び出し */
        fun onNetworkLost()

        /**
         * ページ読み込みでエラーを受信した時に呼び出し.
         */
        fun onResourceError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {

        }

        /**
         * HTTPエラーを受信した時に呼び出し.
         */
        fun onHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {

        }
    }

    /**
     * Counts the network as available when the active network has any capabilities at all; with no
     * active network there are no capabilities and the result is false. No capability flag, such
     * as internet access, is checked.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null
    }

    override fun onPageFinished(view: WebView, url: String) {
        listener.onPageLoaded()

        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

        val context = view.context
        // ネットワークに接続されていない場合
        // リスナーへ通知して読み込みを中止する
        if(!isNetworkAvailable(context)) {
            // A listener failure is caught and logged here, so the stopLoading step below still
            // runs whatever the listener does.
            runCatching {
                listener.onNetworkLost()
            }.onFailure { e ->
                Logger.error(e, "onNetworkDisconnected failed. listener=${listener.javaClass.name}")
                // Failures whose message contains "has not been attached yet" are logged but not
                // sent to ServiceLocator.crashRecorder.report.
                if (e.message?.contains("has not been attached yet") != true) {
                    ServiceLocator.crashRecorder.report(e)
                }
            }

            // Stops the load that has just started; super.onPageStarted is not called in this
            // branch, only when the network is available.
            runCatching {
                view.stopLoading()
            }.onFailure { e ->
                Logger.error(e, "onPageStarted: stopLoading() failed. listener=${listener.javaClass.name}")
                ServiceLocator.crashRecorder.report(e)
            }
        } else {
            super.onPageStarted(view, url, favicon)
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)

        // Subresource errors are not logged, yet every error, main frame or not, still reaches the
        // listener below.
        if (request.isForMainFrame) {
            Logger.warn(
                "onReceivedError ${error.errorCode} ${errorNames[error.errorCode] ?: "?"} ${error.description} / ${request.method} ${request.url}"
            )
        }

        // The listener is called through runOnMainThread, while onPageLoaded and onNetworkLost are
        // called directly.
        runOnMainThread {
            listener.onResourceError(view, request, error)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)

        // Logs the status code and reason phrase, for example 404 Not Found, only for the main
        // frame; HTTP errors from subresources still reach the listener.
        if (request.isForMainFrame) {
            Logger.warn(
                "onReceivedHttpError ${errorResponse.statusCode} ${errorResponse.reasonPhrase} / ${request.method} ${request.url}"
            )
        }

        runOnMainThread {
            listener.onHttpError(view, request, errorResponse)
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Logger.info(
            "onReceivedSslError ${error.url} ${error.primaryError}"
        )

        // Cancelling refuses the certificate, so the load does not go on; the superclass is not
        // called and the listener gets no SSL callback.
        handler.cancel()
    }

}
