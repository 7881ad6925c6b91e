/*
 * Hosts a web page inside a fragment. The companion stores the launch arguments, the property
 * delegates read them back, and buildUrl joins them with additionalParams into the URL.
 * onViewCreated wires the subclass's WebViewHolder with JavaScript bridges, a MebViewHost web view
 * client and pull-to-refresh, then starts the first load. Reload, dismiss, retry, close and swipe
 * all end in startLoad, which cancels the previous load job, runs paramsProvider, can blank the
 * page to clear history, resets the error state and loads. onPageLoaded finishes any history
 * clearing and stops the spinner, and additionalParams survives recreation through the saved-state
 * bundle.
 */
package jp.valnoria.ui.mebview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.BaseFragment
import app.ui.ErrorWebViewClient
import app.ui.Reloadable
import app.ui.TabSelectionListener
import api.client.UrlProvider
import app.bundle.fragmentArgument
import app.dialog.ChoiceDialogFragment
import app.boxing.getStringOrNull
import java.lang.ref.WeakReference
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.ui.common.MateWebview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.deeplink2.Navigator
import app.ui.util.addFragmentByTag
import app.ui.util.putIntProp
import app.ui.util.putStringProp
import app.android.ext.WebConsoleClient
import jp.valnoria.logging.mateLogger
import javax.inject.Inject

abstract class BaseWebViewFragment : BaseFragment(), ErrorWebViewClient.WebViewListener, ChoiceDialogFragment.Listener, Reloadable {

    companion object {
        /**
         * Writes each value under the key its delegate or onCreate reads. path, akrCode and
         * contentNameRes are keyed by property name, and the labels by literal keys.
         * additionalParams is written only when non-null, so if it is absent, onCreate leaves the
         * field null.
         */
        fun putWebViewArguments(
            bundle: Bundle,
            path: String,
            akrCode: String,
            @StringRes contentNameRes: Int,
            buttonLabelClose: String?,
            buttonLabelReload: String?,
            additionalParams: List<Pair<String, String>>?
        ) = with(bundle) {
            putStringProp(BaseWebViewFragment::path, path)
            putStringProp(BaseWebViewFragment::akrCode, akrCode)
            putIntProp(BaseWebViewFragment::contentNameRes, contentNameRes)
            putString("buttonLabelClose", buttonLabelClose)
            putString("buttonLabelReload", buttonLabelReload)
            if (additionalParams != null) {
                with(MebViewHost) { additionalParams.toJsonString() }.also { param ->
                    putString("additionalParams", param)
                }
            }
        }

        /** Same arguments as putWebViewArguments, under the name the alert and error pages use. */
        fun putBaseArguments(
            bundle: Bundle,
            path: String,
            akrCode: String,
            @StringRes contentNameRes: Int,
            buttonLabelClose: String?,
            buttonLabelReload: String?,
            additionalParams: List<Pair<String, String>>?
        ) = putWebViewArguments(bundle, path, akrCode, contentNameRes, buttonLabelClose, buttonLabelReload, additionalParams)
    }

    /**
     * URL のパス
     */
    protected val path: String by fragmentArgument()

    /**
     * 店舗コード
     */
    protected val akrCode: String by fragmentArgument()

    /**
     * コンテンツ名
     */
    @get:StringRes
    protected val contentNameRes: Int by fragmentArgument()

    /**
     * 日付
     */
    protected val date: String? by fragmentArgument()

    /**
     * 画面名
     */
    protected val viewName: String? by fragmentArgument()

    /**
     * 担当店舗権限
     */
    protected val assignedStoresRequest: Boolean? by fragmentArgument()

    /**
     * buildUrl resolves path through this, and startLoad calls buildUrl, so it must be injected
     * before onViewCreated runs.
     */
    @Suppress("UnsetLateinitVariable")
    @Inject lateinit var environment: UrlProvider

    /**
     * 画面遷移制御クラス
     */
    @Suppress("UnsetLateinitVariable")
    @Inject lateinit var navigationController: Navigator

    /**
     * The extra query pairs for the URL, or null when none were given. updateParams and
     * updateAdditionalParams replace the whole list.
     */
    private var additionalParams: List<Pair<String, String>>? = null

    /**
     * Read by the swipe layout's scroll callback, where false blocks pull-to-refresh. Any touch
     * after a page load sets it to false, and the web view's listner callback sets it back to
     * true.
     */
    private var isRefreshAllowed = true

    /**
     * Runs at the start of every load job, before the URL is built, so a subclass can refresh the
     * params first. The default does nothing.
     */
    var paramsProvider: suspend () -> Unit = {}

    var webView: WebView? = null
        private set

    abstract val webViewHolder: WebViewHolder?

    var hasError: Boolean = false
        private set

    /**
     * The in-flight load, kept so the next startLoad can cancel it first.
     */
    private var reloadJob: WeakReference<Job>? = null

    /**
     * Set after the page is blanked, so that onPageLoaded clears history once the real page has
     * loaded.
     */
    private var clearHistoryOnLoad = false

    /**
     * A null holder from the subclass means nothing is wired and nothing loads. When
     * closeTextSetter is null, the close label is ignored.
     */
    class WebViewHolder(
        val webView: MateWebview,
        val swipeRefreshLayout: SwipeRefreshLayout,
        val errorViewGroup: ViewGroup,
        val setErrorText: (String) -> Unit,
        val setReloadButtonText: (String) -> Unit,
        val closeTextSetter: ((String) -> Unit)? = null
    )

    abstract fun onErrorStateChanged(error: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * After recreation the saved state takes priority over the arguments, so params changed at
         * runtime by updateParams are kept.
         */
        additionalParams = if (savedInstanceState == null) {
            arguments?.getStringOrNull("additionalParams")?.let { decoded ->
                with(MebViewHost) { decoded.parseQueryParams() }
            }
        } else {
            savedInstanceState.getStringOrNull("additionalParams")?.let { decoded ->
                with(MebViewHost) { decoded.parseQueryParams() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView = null
    }

    override fun onConfirm() {
    }

    /**
     * Used by swipe refresh. It reloads without clearing history and asks the activity to refresh,
     * but only if the activity is a TabSelectionListener.
     */
    open fun close() {
        startLoad(false)
        (activity as? TabSelectionListener)?.onRefresh()
    }

    /**
     * Replaces all pairs, then reloads with history cleared.
     */
    fun updateParams(params: List<Pair<String, String>>) {
        additionalParams = params
        reload()
    }

    override fun onDismiss() {
        startLoad()
    }

    fun updateErrorState(error: Boolean) {
        hasError = error
        onErrorStateChanged(error)
    }

    override fun reload() {
        startLoad()
    }

    /**
     * The error view's reload button: loads the page again with history cleared.
     */
    open fun resetRetry() {
        startLoad()
    }

    /**
     * Loads the page again after a lost connection.
     */
    fun retryLoad() {
        startLoad()
    }

    /**
     * ChoiceDialogFragment を表示する
     */
    protected fun showNoticeDialog() {
        ChoiceDialogFragment.newInstance().addFragmentByTag(
            fm = childFragmentManager,
            tag = ChoiceDialogFragment.getTag()
        )
    }

    /**
     * additionalParams を更新する（再読み込みはしない）
     */
    fun updateAdditionalParams(updater: MutableList<Pair<String, String>>.() -> Unit) {
        // The updater edits a copy, which is frozen with toList. For example, with [a=1] and an
        // updater that adds b=2, the field becomes [a=1, b=2] and the page is unchanged until the
        // next load.
        val list = mutableListOf<Pair<String, String>>()
        additionalParams?.let { list.addAll(it) }
        updater(list)
        this.additionalParams = list.toList()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val params = additionalParams
        // When there are no params, a null string is stored, so onCreate restores null.
        val encoded = params?.let { with(MebViewHost) { it.toJsonString() } }
        outState.putString("additionalParams", encoded)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a holder there is no wiring and no initial load.
        webViewHolder?.let { holder ->
            webView = holder.webView

            holder.webView.webChromeClient = WebConsoleClient
            holder.setErrorText(requireContext().getString(contentNameRes))
            // The labels are applied only when they are present in the arguments.
            arguments?.getString("buttonLabelReload")?.let { holder.setReloadButtonText(it) }
            arguments?.getString("buttonLabelClose")?.let { holder.closeTextSetter?.invoke(it) }

            with(holder.webView) {
                // The second argument is the name the page's script calls. A record tap opens its
                // detail with this fragment's akrCode.
                addJavascriptInterface(
                    MebViewHost.RecordItemInterface { id ->
                        navigationController.openRecordDetail(id, akrCode)
                    },
                    "RecordWebInterface"
                )
                // The page's close action finishes the whole activity, not just this fragment.
                addJavascriptInterface(
                    MebViewHost.BannerInterface(
                        onClickClose = {
                            Logger.d("onClickClose!")
                            requireActivity().finish()
                        },
                        displayBanner = {
                        }
                    ),
                    "KarteWebInterface"
                )
                with(MebViewHost) {
                    attachMebViewInterface(
                        MebViewHost.MebViewInterfaceEnv(
                            navigationController = { navigationController },
                            childFragmentManager = { childFragmentManager },
                            getActivity = { activity },
                            getAkrCode = { akrCode },
                            getViewName = { viewName }
                        )
                    )
                }
                // The swipe layout and error container are held through weak references.
                addJavascriptInterface(
                    MebViewHost.ErrorWebInterface(
                        activity = { activity },
                        swipeRefreshLayoutRef = WeakReference(holder.swipeRefreshLayout),
                        errorViewContainer = WeakReference(holder.errorViewGroup)
                    ),
                    "ErrorWebInterface"
                )
                addJavascriptInterface(
                    MebViewHost.WebLogInterface(mateLogger),
                    "AnalyticsWebInterface"
                )
                webViewClient = MebViewHost(this@BaseWebViewFragment)

                settings.javaScriptEnabled = true
                listner = {
                    isRefreshAllowed = true
                }
            }

            with(holder.swipeRefreshLayout) {
                setOnRefreshListener {
                    close()
                }
                setColorSchemeResources(R.color.colorAccent)
                // Returning true means the child can still scroll up, which blocks the refresh. A
                // refresh therefore starts only when the page is at the top and isRefreshAllowed
                // is true; at scrollY 0 after a touch on a loaded page, it is still blocked.
                setOnChildScrollUpCallback { _, _ ->
                    holder.webView.scrollY != 0 || !isRefreshAllowed
                }
            }
            startLoad()
        }
    }

    override fun onPageLoaded() {
        webViewHolder?.let { holder ->
            with(holder) {
                // タッチ操作があればプルリフレッシュを無効にする
                webView.setOnTouchListener { _, motionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            isRefreshAllowed = false
                        }
                        MotionEvent.ACTION_UP -> {
                            isRefreshAllowed = false
                        }
                    }
                    false
                }
                // Loading about:blank also reaches here, and the url check skips that case, so
                // history is cleared only after the real page. The flag is reset so later loads
                // keep their history.
                if (clearHistoryOnLoad && webView.url != "about:blank") {
                    clearHistoryOnLoad = false
                    webView.clearHistory()
                }
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * URL を構築する
     *
     * AdditionalParam を付与する
     */
    protected fun buildUrl(): String {
        // The grant code is read from prefs on every build, so each URL carries the current value.
        val baseUrl = environment.resolveWebUrl(path)
        val granted = UserInfoPrefs.plfGrant.code
        return MebViewHost.buildUrl(
            url = baseUrl,
            akrCode = akrCode,
            date = date,
            isAssignedStoresRequest = assignedStoresRequest,
            plfGrant = granted,
            additionalParams = additionalParams
        )
    }

    private fun startLoad(clearHistory: Boolean = true) {
        // Cancelling the previous job stops it at its next suspension point, in paramsProvider or
        // the delay, so two loads don't run together.
        reloadJob?.get()?.cancel()
        reloadJob = WeakReference(lifecycleScope.launch {
            val holder = webViewHolder ?: return@launch

            paramsProvider.invoke()

            // Clears a flag left over from a cancelled job, so a load with clearHistory false
            // never clears history.
            clearHistoryOnLoad = false
            // A null url means nothing has loaded yet, so the first load skips blanking.
            if (clearHistory && holder.webView.url != null) {
                // about:blank を表示してから読み込み直し、読み込み完了後に履歴を消す
                holder.webView.loadUrl("about:blank")
                // The flag is set only after this pause. If the job is cancelled during the pause,
                // the flag stays false.
                delay(333)
                clearHistoryOnLoad = true
            }
            // hasError and the subclass's onErrorStateChanged see false before each load begins.
            updateErrorState(false)
            holder.webView.loadUrlWithXAppHeader(buildUrl())
        })
    }
}
