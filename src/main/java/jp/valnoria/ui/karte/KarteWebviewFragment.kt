/*
 * Shows a cross-sell web page in a WebView with pull-to-refresh and an error view, for the karte
 * type and akr code passed as fragment arguments. The URL is built once and loaded again on view
 * creation, on error retry, on refresh and on dialog dismissal. Callbacks from the WebView client
 * decide whether links leave the app, show the error view or a retry dialog, and update the
 * reloading and pageFinished flags that control the swipe gesture.
 */
package jp.valnoria.ui.karte

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import app.R
import app.bundle.fragmentArgument
import app.databinding.WebviewRefreshBinding3
import app.deeplink2.Navigator
import app.dialog.ChoiceDialogFragment
import app.ui.BaseFragment
import app.ui.ErrorWebViewClient
import app.ui.util.addFragmentByTag
import app.ui.util.applyArguments
import app.ui.util.gone
import app.ui.util.hide
import app.ui.util.putStringProp
import app.ui.util.show
import api.client.UrlProvider
import jp.valnoria.ui.crosssell.CrossSellWebViewClient
import jp.valnoria.ui.mebview.MebViewHost
import java.lang.ref.WeakReference
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class KarteWebviewFragment : BaseFragment(), ChoiceDialogFragment.Listener,
  ErrorWebViewClient.WebViewListener, CrossSellWebViewClient.CrossSellWebviewClientListener {
  /**
   * Set to true once the retry dialog has been shown, so a later network loss shows the dialog
   * again instead of the error view. The error view's retry click clears it.
   */
  private var reloading: Boolean = false
  /**
   * Set to true by the WebView's listner and set to false by touches after onPageLoaded. While it
   * is false, pull-to-refresh is blocked.
   */
  private var pageFinished: Boolean = true
  /**
   * Lazy, so the arguments and injected environment are read only on first use. Every reload uses
   * this same string.
   */
  private val url: String by lazy { buildUrl() }
  private val karteType by fragmentArgument<KarteType>()
  private val akrCode by fragmentArgument<String>()
  private lateinit var binding: WebviewRefreshBinding3

  @Inject lateinit var environment: UrlProvider
  @Inject lateinit var navigationController: Navigator

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = WebviewRefreshBinding3.inflate(inflater, container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupWebView()
  }

  private fun setupWebView() {
    binding.errorView.container.hide()
    binding.swipeRefreshLayout.show()
    binding.apply {
      // Exposes objects to page scripts under fixed names. The banner close action finishes the
      // whole activity, and banner display does nothing.
      webview.addJavascriptInterface(
        MebViewHost.BannerInterface(
          onClickClose = {
            requireActivity().finish()
          },
          displayBanner = {},
        ),
        "KarteWebInterface",
      )
      // The views are passed as WeakReferences, so this interface does not hold them strongly.
      webview.addJavascriptInterface(
        MebViewHost.ErrorWebInterface(
          activity = { activity },
          swipeRefreshLayoutRef = WeakReference(binding.swipeRefreshLayout),
          errorViewContainer = WeakReference(binding.errorView.container),
        ),
        "ErrorWebInterface",
      )
      webview.addJavascriptInterface(
        MebViewHost.WebLogInterface(mateLogger),
        "AnalyticsWebInterface",
      )
      // This fragment acts as both listeners, receiving shouldOverrideRequest, onNetworkLost and
      // onPageLoaded.
      webview.webViewClient = CrossSellWebViewClient(this@KarteWebviewFragment, this@KarteWebviewFragment)
      webview.settings.javaScriptEnabled = true
      webview.loadUrlWithXAppHeader(url)
      webview.listner = {
        pageFinished = true
      }
      // Retry resets reloading and swaps the error view back to the refresh layout before loading
      // again.
      setClickListener {
        reloading = false
        errorView.container.hide()
        swipeRefreshLayout.show()
        webview.loadUrlWithXAppHeader(url)
      }
      swipeRefreshLayout.run {
        setOnRefreshListener {
          webview.loadUrlWithXAppHeader(url)
        }
        setColorSchemeResources(R.color.primary_red)
        // Returning true tells the layout the child can still scroll up, which disables the pull
        // gesture. That happens when the page is scrolled down or pageFinished is false.
        setOnChildScrollUpCallback { _, _ ->
          webview.scrollY != 0 || !pageFinished
        }
      }
    }
  }

  override fun onConfirm() {}

  override fun shouldOverrideRequest(request: WebResourceRequest?): Boolean {
    val host = request?.url?.host
    val path = request?.url?.path
    val crossSellHost = Uri.parse(environment.resolveWebUrl("/crossSell")).host
    val crossSellPath = Uri.parse(environment.resolveWebUrl("/crossSell")).path
    // Only an exact host and path match with the resolved "/crossSell" URL returns true. For
    // example, the same host with path "/other" goes to the else branch. A null request also lands
    // there, and the external open is then skipped.
    return if (host == crossSellHost && path == crossSellPath) {
      true
    } else {
      // Any other URL is handed to the navigator, and loading stops and the activity finishes
      // before false is returned.
      request?.url?.let { str -> navigationController.openExternalUrl(str.toString()) }
      binding.webview.stopLoading()
      requireActivity().finish()
      false
    }
  }

  override fun onDismiss() {
    binding.webview.loadUrlWithXAppHeader(url)
  }

  override fun onNetworkLost() {
    // A loss during an active refresh or reload shows the choice dialog. Otherwise the error view
    // replaces the refresh layout.
    if (binding.swipeRefreshLayout.isRefreshing || reloading) {
      with(ChoiceDialogFragment.newInstance()) {
        addFragmentByTag(childFragmentManager, ChoiceDialogFragment.getTag())
        reloading = true
      }
    } else {
      binding.errorView.container.show()
      gone(binding.swipeRefreshLayout)
    }
  }

  override fun onPageLoaded() {
    // The listener returns false, so touches still reach the WebView.
    binding.webview.setOnTouchListener { v, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          pageFinished = false
        }
        MotionEvent.ACTION_UP -> {
          pageFinished = false
        }
      }
      false
    }
    // Stops the refresh spinner started by a pull.
    binding.swipeRefreshLayout.setRefreshing(false)
  }

  private fun buildUrl(): String {
    // For example, ORDER adds type=order next to the akr code.
    return MebViewHost.buildUrl(
      url = environment.resolveWebUrl("/crossSell"),
      akrCode = akrCode,
      additionalParams = listOf("type" to karteType.code),
    )
  }

  @Parcelize
  enum class KarteType(val code: String) : Parcelable {
    REGI("regi"),
    SHIFT("shift"),
    ORDER("order"),
    RB("rb"),
    ABT_CATALOG("abt_catalog");
  }

  companion object {

    /**
     * Arguments are keyed by the property names, which the fragmentArgument delegates read back.
     */
    fun create(karteType: KarteType, akrCode: String) = KarteWebviewFragment().applyArguments {
      putParcelable(KarteWebviewFragment::karteType.name, karteType)
      putStringProp(KarteWebviewFragment::akrCode, akrCode)
    }
  }
}
