/*
 * Shows the cross-sell page in a WebView with pull-to-refresh and routes any link the page opens.
 * The fragment's arguments give the data and transition type, the page URL is built from them, and
 * setupWebView attaches the JavaScript bridges, the client and the refresh and retry handlers.
 * CrossSellWebViewClient calls back into shouldOverrideRequest, onPageLoaded and onNetworkLost.
 * Each link is either confirmed in a URL dialog or opened at once, after which the activity is
 * closed. Retry, refresh and dialog dismissal all reload the same initial URL.
 */
package jp.valnoria.ui.crosssell

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.lifecycle.lifecycleScope
import app.bundle.fragmentArgument
import app.databinding.WebviewRefreshBinding2
import app.deeplink2.Navigator
import app.domain.ServiceLocator
import app.dialog.ChoiceDialogFragment
import app.dialog.UrlDialogFragment
import app.ui.BaseFragment
import app.ui.ErrorWebViewClient
import app.ui.util.addFragmentByTag
import app.ui.util.applyArguments
import app.ui.util.ViewUtils.hide
import app.ui.util.invisible
import app.ui.util.putParcelableProp
import app.ui.util.ViewUtils.show
import api.client.UrlProvider
import javax.inject.Inject
import jp.valnoria.R
import crosssell.CrossSellData2 as CrossSellModal
import jp.valnoria.ui.mebview.MebViewHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.lang.ref.WeakReference

class CrossSellFragment :
  BaseFragment(),
  ChoiceDialogFragment.Listener,
  ErrorWebViewClient.WebViewListener,
  CrossSellWebViewClient.CrossSellWebviewClientListener,
  UrlDialogFragment.Listener {

  /**
   * Set in onCreateView; any handler that reads it before the view exists would throw.
   */
  private lateinit var binding: WebviewRefreshBinding2

  /**
   * Read from the arguments stored by newInstance under this property's key.
   */
  private val data: CrossSellModal by fragmentArgument()

  private val transitionType: TransitionType by fragmentArgument()

  /**
   * Becomes true once the choice dialog has been shown, so a second network loss while the error
   * is up shows the dialog again rather than the inline error view; retry sets it back to false.
   */
  private var errorShown = false

  /**
   * Lazy, so the injected environment is first used when setupWebView loads the page, not at
   * construction.
   */
  private val initialUrl: String by lazy {
    buildInitialUrl()
  }

  /**
   * When false, the swipe layout treats the WebView as still able to scroll up, which blocks
   * pull-to-refresh. It is cleared on touch down or up after a page load and set again by the
   * WebView's listner callback.
   */
  private var pageReady = true

  @Inject
  lateinit var navigationController: Navigator

  @Inject
  lateinit var environment: UrlProvider

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = WebviewRefreshBinding2.inflate(inflater, container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupWebView()
  }

  /**
   * Starts with the error view hidden and the refresh layout shown before the first load.
   */
  private fun setupWebView() {
    with(binding) {
      hide(errorHolder.container)
      show(swipeRefreshLayout)

      binding.webView.apply {
        addJavascriptInterface(
          MebViewHost.ErrorWebInterface(
            { activity },
            WeakReference(swipeRefreshLayout),
            WeakReference(errorHolder.container),
          ),
          "ErrorWebInterface",
        )

        addJavascriptInterface(
          MebViewHost.WebLogInterface(mateLogger),
          "AnalyticsWebInterface",
        )

        // WebView 에 Java method 를 접근할 수 있는 Javascript interface 를 붙여줍니다.
        with(MebViewHost) { attachMebViewInterface(
          MebViewHost.MebViewInterfaceEnv(
            { navigationController },
            { childFragmentManager },
            { activity },
            { data.akrCode },
            { data.viewName },
          ),
        ) }

        webViewClient = CrossSellWebViewClient(this@CrossSellFragment, this@CrossSellFragment)

        settings.javaScriptEnabled = true
        loadUrlWithXAppHeader(initialUrl)

        listner = {
          pageReady = true
        }
      }

      // Retry from the error view: clears the error state, swaps the views back and reloads.
      setClickListener {
        errorShown = false
        hide(errorHolder.container)
        show(swipeRefreshLayout)

        binding.webView.loadUrlWithXAppHeader(initialUrl)
      }

      swipeRefreshLayout.apply {
        setOnRefreshListener {
          binding.webView.loadUrlWithXAppHeader(initialUrl)
        }
        setColorSchemeResources(R.color.primary)

        // Returning true means the child can still scroll up, so a refresh starts only at scroll 0
        // while pageReady is true.
        setOnChildScrollUpCallback { _, _ ->
          binding.webView.getScrollY() != 0 || !pageReady
        }
      }
    }
  }

  /**
   * Builds the URL from the modal path plus query pairs. catalog_id is added only when present,
   * and service_type repeats once per entry, so a list of two gives two service_type pairs.
   */
  private fun buildInitialUrl(): String {
    val baseUrl = environment.resolveWebUrl("/crossSellModal")
    return MebViewHost.buildUrl(
      url = baseUrl,
      akrCode = data.akrCode,
      additionalParams = buildList {
        add("from" to data.from)
        add("view_name" to data.viewName)
        add("os_type" to "android")
        data.catalogId?.let { add("catalog_id" to it) }
        data.serviceType.forEach {
          add("service_type" to it)
        }
      },
    )
  }

  @Parcelize
  enum class TransitionType(private val value: String) : Parcelable {

    // Alert dialog
    BLOCKING_ALERT("blocking_alert"),

    // 외부 URL 을 바로 열고 화면을 닫습니다
    NONE("none"),
  }

  /**
   * Opens the URL outside the app when it is non-null, stops the WebView, then closes the activity
   * after 333 ms. Errors in that coroutine are logged and sent to the crash reporter.
   */
  private fun handleExternalLink(url: Uri?) {
    if (url != null) {
      navigationController.openExternalUrl(url.toString())
    }
    binding.webView.stopLoading()
    activity?.let { activity ->
      activity.lifecycleScope.launch {
        try {
          delay(333)
          activity.finish()
        } catch (e: Throwable) {
          ServiceLocator.logcat.e(e)
          ServiceLocator.crashReporter.record(e)
        }
      }
    }
  }

  /**
   * Matches on host and path only, so the modal page with other query values also returns true
   * without a dialog or external open. Every other URL is handled by transitionType and also
   * returns true. A null request has a null host, so it is routed by transitionType too.
   */
  override fun shouldOverrideRequest(request: WebResourceRequest?): Boolean {
    val requestUrl = request?.url?.host
    val requestPath = request?.url?.path
    val crossSellUrl = Uri.parse(environment.resolveWebUrl("/crossSellModal")).host
    val crossSellPath = Uri.parse(environment.resolveWebUrl("/crossSellModal")).path
    if (crossSellUrl == requestUrl && crossSellPath == requestPath) {
      return true
    }
    // BLOCKING_ALERT asks first through UrlDialogFragment, whose onPositive leads to
    // handleExternalLink. NONE opens the link at once.
    return when (transitionType) {
      TransitionType.BLOCKING_ALERT -> {
        UrlDialogFragment.show(request?.url, childFragmentManager)
        true
      }
      TransitionType.NONE -> {
        handleExternalLink(request?.url)
        true
      }
    }
  }

  override fun onConfirm() {
  }

  /**
   * Dismissing the URL dialog reloads the initial page.
   */
  override fun onDismiss() {
    // 초기 URL 을 다시 로딩
    binding.webView.loadUrlWithXAppHeader(initialUrl)
  }

  override fun onPositive(url: Uri) {
    handleExternalLink(url)
  }

  override fun onNegative() {}

  /**
   * Attaches the touch listener only after a load. It returns false, so the WebView still gets
   * every touch.
   */
  override fun onPageLoaded() {
    binding.webView.setOnTouchListener { view, motionEvent -> 
      if(motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_UP) {
        pageReady = false
      }
      false
    }
    // Ends the refresh spinner started by a pull.
    binding.swipeRefreshLayout.isRefreshing = false
  }

  // ErrorWebViewClient.WebViewListener
  override fun onNetworkLost() {
    // An inline error is shown only for the first loss outside a refresh. Otherwise the choice
    // dialog is added by tag.
    if (binding.swipeRefreshLayout.isRefreshing || errorShown) {
      ChoiceDialogFragment.newInstance().addFragmentByTag(childFragmentManager, ChoiceDialogFragment.getTag())
      errorShown = true
    } else {
      show(binding.errorHolder.container)
      // Invisible rather than hidden, so the refresh layout keeps its space behind the error view.
      invisible(binding.swipeRefreshLayout)
    }
  }

  companion object {

    /**
     * Stores both arguments under the property keys that the fragmentArgument delegates read back.
     */
    fun newInstance(
      data: CrossSellModal,
      transitionType: TransitionType,
    ) = CrossSellFragment().applyArguments {
      putParcelableProp(CrossSellFragment::data, data)
      putParcelableProp(CrossSellFragment::transitionType, transitionType)
    }
  }
}
