/*
 * Sends each navigation decision to a listener and inherits network-loss reporting from
 * ErrorWebViewClient.
 */
package jp.valnoria.ui.crosssell

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.ui.ErrorWebViewClient

class CrossSellWebViewClient(
  private val crossSellWebviewClientListener: CrossSellWebviewClientListener,
  networkListener: ErrorWebViewClient.WebViewListener,
) : ErrorWebViewClient(networkListener) {

  /**
   * Returns the listener's answer unchanged, where true tells the WebView not to load the request.
   */
  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    return crossSellWebviewClientListener.shouldOverrideRequest(request)
  }

  interface CrossSellWebviewClientListener {

    fun shouldOverrideRequest(request: WebResourceRequest?): Boolean
  }
}
