/*
 * Shows one day's record page in a WebView. The date and akrCode arguments build a URL once, and
 * setUpWebView registers the JavaScript bridges and loads it. Pull-to-refresh, the retry click and
 * dismissing the network-loss dialog all reload that same URL. Previous and next clicks go to the
 * host activity when it implements DateNavigationListener, and updateDateButtons binds null in
 * place of any neighbouring date that should not be offered. The binding is created in
 * onCreateView, and onViewCreated and every later callback rely on it already existing.
 */
package jp.valnoria.ui.recorddetail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import androidx.fragment.app.FragmentManager
import app.bundle.fragmentArgument
import app.ui.BaseFragment
import app.ui.ErrorWebViewClient
import api.client.UrlProvider
import app.databinding.DateRangeWebBinding
import app.boxing.nextDay
import app.boxing.previousDay
import app.boxing.toBusinessDate
import app.dialog.ChoiceDialogFragment
import jp.valnoria.R
import jp.valnoria.ui.mebview.MebViewHost
import app.deeplink2.Navigator
import app.ui.util.addFragmentByTag
import app.ui.util.applyArguments
import app.ui.util.makeInvisible
import app.ui.util.putStringProp
import app.ui.util.show
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject

class RecordDetailFragment :
    BaseFragment(),
    ChoiceDialogFragment.Listener,
    ErrorWebViewClient.WebViewListener {

    /**
     * Read from the arguments written by newInstance and parsed with LocalDate.parse, so it must
     * be an ISO year-month-day string or parsing throws.
     */
    private val date: String by fragmentArgument()
    private val akrCode: String by fragmentArgument()

    /**
     * Built lazily on first load, so the injected environment must already be set by then; every
     * later reload reuses this same string.
     */
    private val webUrl by lazy { buildWebUrl() }

    @Inject
    lateinit var navigationController: Navigator

    @Inject
    lateinit var environment: UrlProvider

    private lateinit var binding: DateRangeWebBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DateRangeWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Confirming the network-loss dialog does nothing; only dismissing it triggers a reload.
     */
    override fun onConfirm() {}

    override fun onDismiss() {
        // Reloads the page once the dialog opened by onNetworkLost is dismissed.
        binding.webView.loadUrlWithXAppHeader(webUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpWebView()
        bindNavigationButtons()
        updateDateButtons()
        binding.executePendingBindings()
    }

    override fun onNetworkLost() {
        val dialog = ChoiceDialogFragment.newInstance()
        dialog.addFragmentByTag(childFragmentManager, ChoiceDialogFragment.getTag())
    }

    override fun onPageLoaded() {
        // Stops the spinner started by a swipe refresh.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * 次・前日付ボタンの有効／無効を更新する
     */
    private fun updateDateButtons() {
        val today = LocalDateTime.now().toBusinessDate()
        val currentDate = LocalDate.parse(date)
        val yesterday = today.previousDay()
        // Example: if the business date is the 10th, yesterday is the 9th, so a page for the 9th
        // or later binds null as its next date, while the 8th binds the 9th.
        val disableStart = currentDate >= yesterday
        binding.setDate(if (disableStart) null else LocalDate.parse(date).nextDay())
        // Null on the first of a month, so the previous button cannot cross a month start; the 2nd
        // binds the 1st.
        binding.setFirstDate(if (currentDate.dayOfMonth == 1) null else LocalDate.parse(date).previousDay())
    }

    /**
     * 次・前の日ボタンのクリックリスナを登録
     */
    private fun bindNavigationButtons() {
        (activity as? DateNavigationListener)?.let { navigationListener ->
            binding.secondDivider.setOnClickListener {
                // The second divider goes back and the third goes forward; if the activity lacks
                // the listener, neither gets a click listener.
                navigationListener.onPrevious()
            }
            binding.thirdDivider.setOnClickListener {
                navigationListener.onNext()
            }
        }
    }

    private fun setUpWebView() {
        // The bridge gets weak references to the refresh layout and error container, so it does
        // not keep those views strongly reachable.
        binding.errorHolder.container.makeInvisible()
        binding.webView.apply {
            addJavascriptInterface(
                MebViewHost.ErrorWebInterface(
                    ::getActivityForLinks,
                    WeakReference(binding.swipeRefresh),
                    WeakReference(binding.errorHolder.container),
                ),
                "ErrorWebInterface",
            )
            addJavascriptInterface(
                MebViewHost.WebLogInterface(mateLogger),
                "AnalyticsWebInterface",
            )
            // Receives function references rather than values, so the navigator, child fragment
            // manager and activity are read when called; the last slot always yields null.
            with(MebViewHost) { attachMebViewInterface(
                MebViewHost.MebViewInterfaceEnv(
                    ::getNavigationControllerOf,
                    ::getChildFragmentManagerOf,
                    ::getHostActivity,
                    ::getAkrCodeFor,
                    ::getNullString,
                ),
            ) }
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    // Console messages keep the default handling.
                    return super.onConsoleMessage(consoleMessage)
                }
            }
            webViewClient = MebViewHost(this@RecordDetailFragment)
            // JavaScript must be enabled for the registered interfaces to be reachable from the
            // page.
            settings.javaScriptEnabled = true
            // Loads only after the client and interfaces are set, so the first page already has
            // them.
            loadUrlWithXAppHeader(webUrl)
        }
        binding.swipeRefresh.apply {
            setOnRefreshListener {
                reloadWebView()
            }
            setColorSchemeResources(R.color.primary)
        }
        // Retry after an error: hide the error view and reload the page
        binding.setClickListener {
            binding.errorHolder.container.makeInvisible()
            binding.swipeRefresh.show()
            binding.webView.loadUrlWithXAppHeader(webUrl)
        }
    }

    private fun reloadWebView() {
        // Reuses the fixed URL, so a refresh never changes date or akrCode.
        binding.webView.loadUrlWithXAppHeader(webUrl)
    }

    private fun getActivityForLinks(): Activity? = activity

    private fun getNavigationControllerOf(): Navigator = navigationController

    private fun getChildFragmentManagerOf(): FragmentManager = childFragmentManager

    private fun getHostActivity() = activity

    private fun getAkrCodeFor(): String = akrCode

    private fun getNullString(): String? = null

    /**
     * Joins the resolved /recordDetail address with akrCode and date.
     */
    private fun buildWebUrl(): String = MebViewHost.buildUrl(
        url = environment.resolveWebUrl("/recordDetail"),
        akrCode = akrCode,
        date = date,
    )

    /**
     * 次・前日付ボタンのに機能を追加するためのリスナ
     */
    interface DateNavigationListener {
        fun onPrevious()
        fun onNext()
    }

    companion object {
        /**
         * フレグメントを生成する
         */
        fun newInstance(
            date: String,
            akrCode: String,
        ) = RecordDetailFragment().applyArguments {
            // Keyed by the properties themselves, matching the fragmentArgument delegates that
            // read them back.
            putStringProp(RecordDetailFragment::date, date)
            putStringProp(RecordDetailFragment::akrCode, akrCode)
        }
    }
}
