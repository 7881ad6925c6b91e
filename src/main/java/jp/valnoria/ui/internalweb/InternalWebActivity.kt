/*
 * Hosts an in-app WebView for a URL passed in intent extras, routing some addresses away from it
 * instead of loading them. Every URL goes through handleUrl, both at start and on each navigation
 * the web view client reports: one exact address opens in a custom tab, addresses outside a short
 * allow list go to the navigator's external opener, and the rest load in the WebView. A lazily
 * built popup window, bound to this activity as its StatusModel, drives back, forward, reload,
 * copy and open-in-browser. Page-load and network callbacks swap between the refresh layout and
 * the error container, and update the toolbar title and popup state.
 */
package jp.valnoria.ui.internalweb

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.android.ext.UriFactory
import app.boxing.openUrlWithCustomTab
import app.bundle.intentExtra
import app.databinding.RefreshWebBinding
import app.databinding.StatusBinding2
import app.deeplink2.Navigator
import app.dialog.ChoiceDialogFragment
import app.dialog.InfoDialogFragment
import app.ui.BaseActivity
import app.ui.ErrorWebViewClient
import app.ui.util.addFragmentByTag
import app.ui.util.dpToPx
import app.ui.util.dpToPxFloat
import app.ui.util.getDrawable
import app.ui.util.lazyBinding
import app.ui.util.makeInvisible
import app.ui.util.show
import app.ui.util.showAlignedRight
import app.web.StatusModel
import app.web.WebViewUtils
import javax.inject.Inject
import jp.valnoria.R

class InternalWebActivity : BaseActivity(),
    InternalWebViewClient.InternalWebListener,
    ErrorWebViewClient.WebViewListener,
    StatusModel,
    ChoiceDialogFragment.Listener {

    @Inject
    lateinit var navigationController: Navigator

    private val binding: RefreshWebBinding by lazyBinding(R.layout.activity_internal_web)

    private val titleResId by intentExtra<Int?>("EXTRA_TITLE")
    private val urlString by intentExtra<String?>("EXTRA_URL")

    /**
     * The two lazies depend on each other one way: createPopupWindow reads popupBinding, so the
     * first access to popupWindow also inflates the binding. Any callback that calls
     * popupWindow.dismiss(), such as reload, builds the popup even if it was never shown.
     */
    private val popupWindow by lazy { createPopupWindow(this) }
    private val popupBinding by lazy { createPopupBinding(this) }

    private fun createPopupBinding(activity: InternalWebActivity): StatusBinding2 {
        val binding: StatusBinding2 = DataBindingUtil.inflate(
            activity.layoutInflater, R.layout.view_internal_web_menu_window, activity.binding.container, false
        )
        // Binding the activity as the model lets the popup's items call goBack, goForward, reload,
        // copyUrl and openInBrowser on this activity.
        binding.setModel(activity)
        return binding
    }

    private fun createPopupWindow(activity: InternalWebActivity): PopupWindow {
        val popupWindow = PopupWindow(
            activity.popupBinding.leftPanel,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.setBackgroundDrawable(getDrawable(activity, R.drawable.panel_background))
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.elevation = activity.dpToPxFloat(ELEVATION_DP)
        popupWindow.contentView = activity.popupBinding.leftPanel
        popupWindow.animationStyle = R.style.PopupRightAlignedAnimationStyle
        return popupWindow
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check runs before the layout is touched, so a redirected URL finishes the activity
        // without inflating anything. A null or unparsable URL is not handled here and continues
        // into setup.
        if (handleUrl(UriFactory.parseOrNull(urlString))) {
            finish()
            return
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
            it.title = getTitleString(urlString)
        }

        // The initial state shows the refresh layout and hides the error container; showErrorState
        // and onPageLoadStarted flip these two views.
        binding.refreshLayout.show()
        binding.includedLayout.container.makeInvisible()

        with(binding.toolbar) {
            setNavigationOnClickListener {
                // The current page URL is saved before leaving through the toolbar arrow.
                WebViewUtils.saveLastUrl(this@InternalWebActivity, binding.webView.url)
                onBackPressedDispatcher.onBackPressed()
            }
        }

        initWebView(binding.webView, urlString)
        binding.setClickListener { reload() }
        initRefreshLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.webview_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key first walks the WebView history. The default back behaviour runs only when
        // there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.more -> {
                showMenuPopup()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showErrorState() {
        binding.refreshLayout.makeInvisible()
        binding.includedLayout.container.show()
    }

    private fun initWebView(webView: WebView, url: String?) {
        with(webView) {
            settings.javaScriptEnabled = true
            webViewClient = InternalWebViewClient(this@InternalWebActivity, this@InternalWebActivity)
            // With a null URL, nothing is loaded and the WebView stays blank.
            url?.let { loadUrl(it) }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setColorSchemeResources(R.color.mate_login_input_error_text)
        binding.refreshLayout.setOnRefreshListener { reload() }
    }

    private fun isFaqUrl(uri: Uri): Boolean {
        // This is a case-insensitive match on the whole string, query included, so the same page
        // with extra or reordered parameters does not match.
        return uri.toString().equals("https://faq.example/hc/ja/requests/new?ticket_form_id=900000557006", true)
    }

    /**
     * Returns true for anything not allow-listed. The two terms pages must match exactly, ignoring
     * case, while any URL whose host is one of the two listed hosts passes, whatever its path. For
     * example, a URL on the faq host with any path gives false and stays in the WebView.
     */
    private fun isExternalUrl(uri: Uri): Boolean {
        return (!uri.toString().equals("https://terms.example/terms/apf-t-1002/index.html", true))
                && (!uri.toString().equals("https://terms.example/terms/clu-t-1001/index.html", true))
                && uri.host != "faq.example"
                && uri.host != "announce.example"
    }

    /**
     * True means the URL was sent elsewhere and must not load here. The FAQ check has to come
     * before isExternalUrl, because that address's host is allow-listed and would otherwise load
     * in the WebView.
     */
    private fun handleUrl(uri: Uri?): Boolean {
        return when {
            uri == null -> false

            isFaqUrl(uri) -> {
                uri.openUrlWithCustomTab(this)
                true
            }

            isExternalUrl(uri) -> {
                navigationController.openExternalUrl(uri.toString())
                true
            }

            else -> false
        }
    }

    override fun goForward() {
        binding.webView.goForward()
        popupWindow.dismiss()
    }

    override fun goBack() {
        binding.webView.goBack()
        popupWindow.dismiss()
    }

    override fun reload() {
        binding.webView.reload()
        popupWindow.dismiss()
    }

    override fun copyUrl() {
        val clipboard =
            applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("url", binding.webView.url)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.mate_settings_copied), Toast.LENGTH_LONG).show()
        popupWindow.dismiss()
    }

    override fun openInBrowser() {
        binding.webView.url?.let {
            navigationController.openExternalUrl(it)
            popupWindow.dismiss()
        }
    }

    override fun onPageLoadStarted(url: String) {
        binding.includedLayout.container.makeInvisible()
        binding.refreshLayout.show()
    }

    override fun onPageLoadFinished() {
        // The popup binding receives the history state: selected takes canGoBack and enabled takes
        // canGoForward.
        popupBinding.setSelected(binding.webView.canGoBack())
        popupBinding.setEnabled(binding.webView.canGoForward())
        binding.refreshLayout.isRefreshing = false
        WebViewUtils.logPageUrl(this, binding.webView.url)
        // When neither a terms page nor a title resource applies, the toolbar title is cleared to
        // an empty string.
        val title = getTitleString(binding.webView.url)
        if (title != null) {
            binding.toolbar.title = title
        } else
            binding.toolbar.title = ""
    }

    /**
     * Both override hooks funnel into handleUrl, so newer and older WebView callbacks apply the
     * same routing.
     */
    override fun shouldOverrideRequest(request: WebResourceRequest?): Boolean {
        return handleUrl(request?.url)
    }

    override fun shouldOverrideUrl(url: String?): Boolean {
        return handleUrl(url?.let { Uri.parse(it) })
    }

    override fun onNetworkError() {
        showErrorState()
    }

    override fun onPageLoaded() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * The error state is shown first. The info dialog's dismissal then reaches onDismiss, which
     * reloads the page.
     */
    override fun onNetworkLost() {
        showErrorState()
        val fragmentManager = supportFragmentManager
        InfoDialogFragment.newInstance().addFragmentByTag(
            fragmentManager,
            ChoiceDialogFragment.getTag()
        )
    }

    override fun onDismiss() {
        reload()
    }

    override fun onConfirm() {

    }

    private fun showMenuPopup() {
        // Offsets of -12dp on both axes pull the popup up and toward the edge, relative to the
        // right-aligned anchor on the WebView.
        popupWindow.showAlignedRight(
            binding.webView,
            dpToPx(-12),
            dpToPx(-12)
        )
    }

    /**
     * The first terms page needs a case-insensitive full match, but the second only needs a
     * case-sensitive prefix, so that URL followed by a fragment still gets the privacy title. Any
     * other URL falls back to the title resource from the intent, or null.
     */
    private fun getTitleString(url: String?): String? {
        return when {
            url.equals("https://terms.example/terms/apf-t-1002/index.html", true) -> {
                getString(R.string.mate_settings_copyright_jp)
            }

            url?.startsWith("https://terms.example/terms/clu-t-1001/index.html") == true -> {
                getString(R.string.mate_settings_privacy_policy_jp)
            }

            else -> titleResId?.let { id -> getString(id) }
        }
    }

    companion object {
        private const val ELEVATION_DP = 8

        /**
         * The extra keys must equal the ones read by the intentExtra delegates for the title and
         * URL.
         */
        private fun createIntent(context: Context, url: String?, titleId: Int?): Intent {
            return Intent(context, InternalWebActivity::class.java).also {
                it.putExtra("EXTRA_URL", url)
                it.putExtra("EXTRA_TITLE", titleId)
            }
        }

        fun start(context: Context, urlString: String, titleResId: Int? = null): Unit =
            context.startActivity(createIntent(context, urlString, titleResId))
    }
}
