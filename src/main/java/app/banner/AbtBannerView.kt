/*
 * Shows one cross-sell banner page in a single WebView and keeps the WebView's height in step with
 * what the page reports. loadAbtBanner builds the page URL from akrCode and remembers its host and
 * path. The page then calls displayBanner through a JavaScript interface, and that height is
 * applied on the main thread to the WebView and divider and passed to the callback. Errors,
 * logout, timeout and close only collapse the height to zero. The root frame moves between
 * fixedParent and an adapter row, and main-frame navigation away from the banner's own host and
 * path is opened outside the WebView.
 */
package app.banner

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import app.domain.ServiceLocator
import api.client.UrlProvider
import app.collections.JsonParsing
import app.databinding.WebviewBinding
import app.android.ext.WebConsoleClient
import app.android.ext.moveToParent
import app.android.ext.runOnMainThread
import jp.valnoria.logging.mateLogger
import jp.valnoria.ui.crosssell.CrossSellWebViewClient
import jp.valnoria.ui.crosssell.CrossSellWebViewClient.CrossSellWebviewClientListener
import jp.valnoria.ui.karte.KarteWebviewFragment
import jp.valnoria.ui.mebview.MebViewHost
import jp.valnoria.view.DebugFrameLayout
import app.ui.ErrorWebViewClient
import app.ui.util.dpToPx

/**
 * ABTバナーの表示状態とWebViewを管理するクラス
 *
 * 1つのABTバナーに対して、1つのWebViewを持つ。
 * WebViewはアダプタの行(bindAdapterRow)と固定の親(fixedParent)の間で付け替えられる。
 *
 * @param fixedParent アダプタの行に付いていないときのWebViewの親
 * @param name ログ出力用の名前
 */
class AbtBannerView (
    private val manager: AbtBannerManager,
    private val name: String,
    private val fixedParent: DebugFrameLayout,
    mebViewInterfaceEnv: MebViewHost.MebViewInterfaceEnv
) : ErrorWebViewClient.WebViewListener, CrossSellWebviewClientListener {

    /**
     * The binding's root frame, not the WebView alone, is what moves between parents.
     */
    private val binding = WebviewBinding.inflate(manager.layoutInflater)

    private val webView = binding.webView

    /**
     * Set by each loadAbtBanner call and invoked only from notifyHeightChanged, so hideBanner's
     * zero height never reaches it.
     */
    private var heightListener: ((dp: Float) -> Unit)? = null

    init {
        val webviewFrame = binding.root
        webviewFrame.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Attaching to fixedParent at once means the frame has a parent before any adapter row is
        // bound.
        webviewFrame.moveToParent(fixedParent, fixedParent.name)

        // WebViewクライアント設定
        webView.run {
            // JavaScript must be enabled so the page can call the interface methods registered
            // below.
            settings.javaScriptEnabled = true
            webChromeClient = WebConsoleClient
            webViewClient = CrossSellWebViewClient(this@AbtBannerView, this@AbtBannerView)

            // The same object is registered under three names, so the page can reach every
            // @JavascriptInterface method of this class through any of them.
            addJavascriptInterface(this@AbtBannerView, "KarteWebInterface")
            addJavascriptInterface(this@AbtBannerView, "ErrorWebInterface")
            addJavascriptInterface(this@AbtBannerView, "AnalyticsWebInterface")
        }
        with(MebViewHost) {
            webView.attachMebViewInterface(
                mebViewInterfaceEnv.copy(
                    getAkrCode = { this@AbtBannerView.akrCode }
                )
            )
        }

    }

    /**
     * Viewの高さを設定する
     *
     * @param height View高さ(px)
     */
    private fun setViewHeight(view: View, height: Int) {
        view.layoutParams = view.layoutParams.apply {
            this.height = height
        }
    }

    private fun applyBannerHeight(context: Context, bannerHeightDp: Float) {
        setViewHeight(webView, context.dpToPx(bannerHeightDp))

        // The divider is 16dp while the banner has a positive height and 1px otherwise. For
        // example, 100dp gives the WebView dpToPx(100) and the divider dpToPx(16), while 0dp gives
        // 0 and 1px.
        val dividerHeight = if (bannerHeightDp > 0) context.dpToPx(16f) else 1
        setViewHeight(binding.divider, dividerHeight)
    }

    private fun notifyHeightChanged(bannerHeightDp: Float) {
        // The layout is applied before the listener is told, and the listener receives the same dp
        // value.
        applyHeight(bannerHeightDp)
        heightListener?.invoke(bannerHeightDp)
    }

    private fun applyHeight(bannerHeightDp: Float) {
        // Layout changes must run on the main thread, and JavascriptInterface methods are called
        // on a WebView background thread.
        runOnMainThread {
            val context = binding.root.context
            applyBannerHeight(context, bannerHeightDp)
        }
    }

    /**
     * WebViewで開かないリンクは外部で開く
     */
    private fun openExternalUrl(url: String) {
        manager.navigationController.openExternalUrl(url)
    }

    /**
     * バナーの高さを指定して読み込む
     *
     * @param initialHeightDp 読み込み開始時の高さ(dp)
     * @param endCallback バナーから高さが通知されたときに呼ばれる
     */
    fun loadAbtBanner(
        akrCode: String?,
        initialHeightDp: Float,
        endCallback: (dp: Float) -> Unit
    ) {
        // A null or blank code hides the banner and returns, so akrCode, the saved host and path,
        // and the listener keep their earlier values.
        if (akrCode.isNullOrBlank()) {
            hideBanner("missing akrCode.")
            return
        }
        this.akrCode = akrCode
        val baseUrl = ServiceLocator.koin.get<UrlProvider>().resolveWebUrl("/crossSell")
        val url = MebViewHost.buildUrl(
            baseUrl, akrCode, additionalParams = listOf(
                "type" to KarteWebviewFragment.KarteType.ABT_CATALOG.code,
            )
        )

        // shouldOverrideRequestでバナー自身のページか判定するため保持する
        try {
            // If parsing fails, the method logs and returns before any height, listener or load is
            // applied.
            val parsedUrl = Uri.parse(url)
            bannerHost = parsedUrl.host
            bannerPath = parsedUrl.path
        } catch (t: Throwable) {
            ServiceLocator.logcat.e(t, "toUri failed. url=$url")
            return
        }

        ServiceLocator.logcat.i("loadAbtBanner initialHeightDp=$initialHeightDp, url=$url")

        // The initial height is set before loading, so the row has a size while the page is still
        // loading.
        applyHeight(initialHeightDp)

        // Each load replaces the previous callback.
        heightListener = endCallback
        webView.loadUrlOrReload(url)
    }

    private var akrCode = ""
    /**
     * Both host and path stay null until a load parses its URL, and shouldOverrideRequest compares
     * every request against them.
     */
    private var bannerHost: String? = null
    private var bannerPath: String? = null


    /**
     * バナーを非表示にする
     */
    private fun hideBanner(message: String) {
        ServiceLocator.logcat.i("$name hideBanner: $message")
        // Only the layout shrinks here; heightListener is not called.
        applyHeight(0f)
    }

    fun bindAdapterRow(adapterRowHolder: DebugFrameLayout) {
        ServiceLocator.logcat.i("$name: bindAdapterRow")
        val webviewFrame = binding.root
        // moveToParent receives the target's name, which is also used in the log messages.
        webviewFrame.moveToParent(adapterRowHolder, adapterRowHolder.name)
    }

    fun unbindAdapterRow() {
        ServiceLocator.logcat.i("$name: unbindAdapterRow")
        val webviewFrame = binding.root
        webviewFrame.moveToParent(fixedParent, fixedParent.name)
    }

    /////////////////////////////////////////
    //// JavascriptInterface
    /////////////////////////////////////////

    /**
     * JsInterface
     *
     * @param jsonParams Json文字列{ height: 100, isDisplay: true }
     */
    @JavascriptInterface
    fun displayBanner(jsonParams: String) {
        ServiceLocator.logcat.i("$name JsInterface.displayBanner $jsonParams")

        try {
            val map = JsonParsing.parse(jsonParams)
            // The height text must parse to a finite float, and isDisplay must equal Boolean true;
            // otherwise the result is 0. For example, "120" with true gives 120f, while "NaN",
            // "abc" or isDisplay false all give 0f.
            val heightDp = map.getString("height")?.toFloatOrNull()?.takeIf { it.isFinite() }
                ?.takeIf { map["isDisplay"] == true } ?: 0.0f
            ServiceLocator.logcat.i("$name JsInterface.displayBanner: heightDp=$heightDp")
            // notifyHeightChanged posts to the main thread again through applyHeight.
            runOnMainThread { notifyHeightChanged(heightDp) }
        } catch (t: Throwable) {
            // Any parse failure is logged and recorded, and then the banner is hidden.
            ServiceLocator.logcat.e(t)
            ServiceLocator.crashRecorder.recordException(t)
            hideBanner("displayBanner failed.")
        }
    }


    @JavascriptInterface
    fun onPageChange(pageName: String) {
        ServiceLocator.logcat.i("$name JsInterface.onPageChange pageName=${pageName}")
    }

    @JavascriptInterface
    fun logout() {
        hideBanner("JsInterface.logout")
    }

    @JavascriptInterface
    fun timeoutLoading() {
        hideBanner("JsInterface.timeoutLoading")
    }

    @JavascriptInterface
    fun onClickClose() {
        hideBanner("onClickClose")
    }

    @JavascriptInterface
    fun logEvent(jsonParams: String) {
        ServiceLocator.logcat.i("$name logEvent jsonParams=${jsonParams}")
        // The raw JSON is passed on unchanged.
        mateLogger.sendEventFromJson(jsonParams)
    }


    /////////////////////////////////////////
    //// WebViewListener
    /////////////////////////////////////////

    override fun  onPageLoaded() {
        ServiceLocator.logcat.i("$name onPageFinished")
    }

    override fun onHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {

        ServiceLocator.logcat.i("$name onReceivedHttpError isForMainFrame=${request.isForMainFrame}, ${errorResponse.statusCode} ${errorResponse.reasonPhrase} ${request.url}")
        // Errors on subresources are only logged; only a main-frame failure hides the banner.
        if (request.isForMainFrame) {
            hideBanner("onReceivedHttpError")
        }
    }

    override fun onResourceError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        ServiceLocator.logcat.i("$name onReceivedError isForMainFrame=${request.isForMainFrame}, ${error.errorCode} ${error.description} ${request.url}")
        if (request.isForMainFrame) {
            hideBanner("onReceivedError")
        }
    }

    override fun onNetworkLost() {
        hideBanner("onNetworkDisconnected")
    }

    /**
     * Returning true stops the WebView from loading the request itself.
     */
    override fun shouldOverrideRequest(request: WebResourceRequest?): Boolean {
        if (request == null) {
            return false
        }
        if (!request.isForMainFrame) {
            return false
        }
        val requestUrl = request.url ?: return false
        val requestUrlString = requestUrl.toString()

        // バナー自身と異なるhttp(s)のページは外部で開く
        val shouldOpenBrowser = requestUrl.scheme?.startsWith("http") == true &&
                (requestUrl.host != bannerHost || requestUrl.path != bannerPath)

        ServiceLocator.logcat.i("$name shouldOverride $shouldOpenBrowser $requestUrlString")

        if (shouldOpenBrowser) {
            runOnMainThread { openExternalUrl(requestUrlString) }
        }
        // trueならWebViewでは読み込まない
        return shouldOpenBrowser
    }
}
