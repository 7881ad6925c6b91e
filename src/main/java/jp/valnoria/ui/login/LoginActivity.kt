/*
 * Hosts the login web page in a WebView and turns what the page does into app actions. On creation
 * it clears all local session data, then after a short delay clears login cookies and loads the
 * login URL with an extra request header. Main-frame navigations go through
 * shouldOverrideUrlLoading, which handles the post-login scheme, the logout URL and blacklisted
 * URLs. The post-login cookies go to AfterLoginViewModel, whose state either starts the first
 * screen or shows an error dialog and reopens login through runGuarded.
 */
package jp.valnoria.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.client.UrlProvider
import app.badge.BadgeUpdater
import app.ui.BaseActivity
import app.ui.ErrorWebViewClient
import navigation.notificationPermissionRequester
import app.channel.ChannelManager
import app.config.RemoteConfig
import app.domain.AuthCookieHolder
import app.domain.ServiceLocator
import app.collections.AppCoroutineScope
import app.collections.collectInActivity
import app.databinding.BaseWebviewBinding
import app.dialog.ChoiceDialogFragment
import app.dialog.UpdateDialogFragment
import error.dialog.showConnectionError
import app.ui.util.addFragmentByTag
import app.ui.util.lazyBinding
import app.boxing.openUrl
import app.boxing.showDialogAndAwait
import app.boxing.showMessageDialog
import app.boxing.getLongOrNull
import app.boxing.getStringExtraOrNull
import jp.valnoria.R
import jp.valnoria.base.data.android.keyStore.AndroidKeyStoreException
import jp.valnoria.feature.misc.getHttpResponse
import jp.valnoria.infrastructure.preferences.DailyReportPrefs
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.logging.MateLoginEvent
import jp.valnoria.logging.MatePageViewEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.auth.launchInitialScreen
import app.auth.resolveStartScreen
import log.Logger
import app.deeplink2.Navigator
import app.notification.viewmodel.FcmTokenPoster
import app.android.ext.Clock
import app.android.ext.UriFactory
import app.android.ext.runOnMainThread
import app.afterlogin.AfterLoginViewModel
import app.session.CookieCleaner
import app.session.OverrideUrlWebViewClient
import app.session.UrlBlacklistMatcher
import java.util.concurrent.CancellationException
import javax.inject.Inject

class LoginActivity : BaseActivity(), ChoiceDialogFragment.Listener, ErrorWebViewClient.WebViewListener {

    private val binding: BaseWebviewBinding by lazyBinding(R.layout.activity_login)
    /**
     * Creation timestamp compared in onResume against configChangedTime; saved and restored so a
     * recreated instance keeps its first value.
     */
    private var timeCreated = Clock.now()
    private val viewModel by lazy { createViewModel() }
    /**
     * Resolved lazily on first use, which happens in the delayed coroutine or a WebView callback,
     * after the injected environment is available.
     */
    private val baseUrl by lazy { fetchAuthApp() }
    /**
     * Login page address, the resolved base with "/auth/app" appended; also used as the cookie
     * lookup URL in saveCookies.
     */
    private val loginUrl by lazy { buildLoginUrl() }
    /**
     * The permission result goes to ignore, so a denial does not change the login flow.
     */
    private val permissionChecker = notificationPermissionRequester().createChecker(::ignore)

    @Inject lateinit var navigationController: Navigator
    @Inject lateinit var environment: UrlProvider
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var remoteConfig: RemoteConfig
    @Inject lateinit var fcmTokenPoster: FcmTokenPoster

    private fun ignore(v: Boolean) {}

    companion object {
        private const val TIME_CREATED = "timeActivityCreated"
        private const val BUNDLE_KEY_POP_UP = "alertWhenOpen"
        /**
         * Shared by every instance; any instance created before this time restarts itself on
         * resume.
         */
        private var configChangedTime: Long = 0

        /**
         * LoginActivityを開く
         *
         * @param [alertWhenOpen] 開いた時点でダイアログを出す場合文言を設定
         */
        fun start(context: Context, alertWhenOpen: String? = null) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(BUNDLE_KEY_POP_UP, alertWhenOpen)
            // Clearing the task removes every earlier activity, so login becomes the only screen
            // in the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the restored time is in place before any later check
        // reads it.
        savedInstanceState?.getLongOrNull(TIME_CREATED)?.let { timeCreated = it }
        super.onCreate(savedInstanceState)

        viewModel.onNewIntent(intent, savedInstanceState)
        addBackCallback { backPressed() }
        permissionChecker.register(this)
        permissionChecker.checkAndRequest()

        setSupportActionBar(binding.toolbar)
        setupActionBar()
        setupSwipeRefresh()
        resetSession()
        setupWebView()

        intent?.getStringExtraOrNull(BUNDLE_KEY_POP_UP)?.let {
            // Only on a fresh start, so a recreated activity does not show the same message again.
            if (savedInstanceState == null) showMessageDialog(it)
        }

        // ログイン画面に遷移するまで少し時間を空ける
        lifecycleScope.launch {
            delay(750)
            // Cookies are cleared for the base URL right before loading, so the page starts
            // without a previous login.
            CookieCleaner.clearLoginCookies(baseUrl)
            loadLoginPage()
        }
        collectInActivity(viewModel.state) { onLoginState(it) }
    }

    override fun onResume() {
        super.onResume()
        // Example: configChangedTime 2000 and timeCreated 1000 reopen the screen with a notice,
        // and finish drops this stale instance.
        if (configChangedTime > timeCreated) {
            start(this, "接続先変更を反映するため、ログイン画面を開き直しました")
            finish()
            return
        }
        mateLogger.sendEvent(MatePageViewEvent(viewName = "login"))
        UpdateDialogFragment.run { supportFragmentManager.showIfNeeded(this@LoginActivity, remoteConfig) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(TIME_CREATED, timeCreated)
    }

    override fun onNetworkLost() {
        // Shows a retry choice; dismissing it reloads the login page through onDismiss.
        ChoiceDialogFragment.newInstance().addFragmentByTag(
            supportFragmentManager,
            ChoiceDialogFragment.getTag()
        )
    }

    override fun onPageLoaded() {
        // Stops the pull-to-refresh spinner once the page has loaded, whether the load came from
        // the swipe or from code.
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onConfirm() {}
    override fun onDismiss() {
        loadLoginPage()
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.apply {
            setOnRefreshListener { loadLoginPage() }
            setColorSchemeResources(R.color.colorPrimary)
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.airmatec_ic_cancel)
            setTitle(null)
        }
    }

    private fun setupWebView() {
        binding.webView.apply {
            webViewClient = OverrideUrlWebViewClient(this@LoginActivity, ::shouldOverrideUrlLoading)
            // The login page needs JavaScript, and navigation decisions go to
            // shouldOverrideUrlLoading.
            settings.javaScriptEnabled = true
        }
    }

    private fun loadLoginPage() {
        binding.webView.loadUrlWithHeaders(loginUrl, mapOf("X-APP" to "ValnoRia/Android 56600"))
    }

    private fun fetchAuthApp(): String = environment.resolveApiUrl("GET", "/auth/app")

    private fun buildLoginUrl(): String = baseUrl + "/auth/app"

    private fun backPressed() { goBackOrFinish() }

    private fun goBackOrFinish() {
        // Back first walks the WebView history and only closes the activity when no page is left.
        if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
    }

    private fun resetSession() {
        UserInfoPrefs.clear()
        mateLogger.setClientUserId("")
        mateLogger.setAkrCode("")
        // Runs in the app-wide scope so the cookie clear continues even if this activity is
        // destroyed.
        AppCoroutineScope.launch { AuthCookieHolder.authCookie.clear() }
        lifecycleScope.launch {
            // A failed token deletion is logged and recorded but does not stop the reset.
            runCatching { fcmTokenPoster.deleteToken() }.onFailure {
                Logger.d(it, "fcmTokenPoster.deleteToken failed.")
                ServiceLocator.crashRecorder.recordException(it)
            }
        }
        ChannelManager.shutdown()
        DailyReportPrefs.clear()
        // Sets the launcher badge count to 0 because no user is signed in.
        BadgeUpdater.update(this, 0)
    }

    private fun shouldOverrideUrlLoading(request: WebResourceRequest): Boolean {
        // Subframe and resource requests are never intercepted, only top-level navigations.
        if (!request.isForMainFrame) return false
        val url = request.url.toString()
        ServiceLocator.logcat.i("shouldOverrideUrlLoading $url")
        return when {
            // The custom-scheme redirect marks a finished login; it is handled in the app and
            // never loaded.
            url.startsWith("valnoria://afterLogin") -> runAndMarkHandled { saveCookies() }
            // Exact match only, so a logout URL with a query or a trailing slash falls through to
            // the blacklist check.
            url == baseUrl + "/logout" -> runAndMarkHandled { handleLogout() }
            /* ブラックリストチェック */ UrlBlacklistMatcher().isBlacklisted(
                blackList = viewModel.notifications.value,
                targetUrl = url
            ) -> runAndMarkHandled { openExternalUrl(url) }

            else -> false
        }
    }

    private fun saveCookies() {
        // Sends the WebView cookie string for the login URL to the view model, which later
        // publishes userInfo or an error.
        viewModel.runAfterLogin(CookieManager.getInstance().getCookie(loginUrl))
    }

    private fun handleLogout() {
        runGuarded { showDialogAndAwait(R.string.msg_dialog_401, null, R.string.btn_ok) }
    }

    private fun openExternalUrl(url: String) =
        UriFactory.parseOrNull(url)?.let { it.openUrl(context = this) }

    private fun runAndMarkHandled(action: () -> Unit): Boolean {
        // The action runs through runOnMainThread, and true tells the WebView not to load the URL
        // itself.
        runOnMainThread(action)
        return true
    }

    private fun createViewModel() = ViewModelProvider(this, viewModelFactory)[AfterLoginViewModel::class.java]

    private fun onLoginState(state: AfterLoginViewModel.AfterLoginState) {
        val userInfo = state.userInfo
        val error = state.error
        when {
            // userInfo is checked first, so a state with both userInfo and an error counts as a
            // success.
            userInfo != null -> {
                mateLogger.setClientUserId(userInfo.clientUserId)
                mateLogger.sendEvent(event = MateLoginEvent())
                launchInitialScreen(resolveStartScreen())
            }

            // Cancellation is not treated as a failure, so no dialog appears when the work is
            // cancelled.
            error != null && error !is CancellationException -> {
                val isSharedPrefsException = error is AndroidKeyStoreException
                runGuarded {
                    ServiceLocator.logcat.e(error)
                    ServiceLocator.crashRecorder.recordException(error)

                    if (error is AndroidKeyStoreException) {
                        // A key store failure gets the same dialog as an HTTP 401.
                        showDialogAndAwait(R.string.msg_dialog_401, null, R.string.btn_ok)
                    } else {
                        val response = error.getHttpResponse()
                        // A 401 or 403 response gets the OK dialog. Any other error, including one with
                        // no HTTP response, falls back to the connection error dialog.
                        if (response != null && response.code() == 401) {
                            showDialogAndAwait(R.string.msg_dialog_401, null, R.string.btn_ok)
                        } else if (response != null && response.code() == 403) {
                            showDialogAndAwait(R.string.msg_dialog_403, null, R.string.btn_ok)
                        } else {
                            showConnectionError(error)
                        }
                    }
                }
            }
        }
    }

    /**
     * 例外を握りつぶしてログイン画面に戻す
     */
    private fun runGuarded(block: suspend () -> Unit) {
        // Runs in lifecycleScope, so the dialog wait ends if the activity is destroyed.
        lifecycleScope.launch {
            try {
                block()
            } catch (t: Throwable) {
                // ignore
            }
            // Runs whether the block finished or threw, but only while the activity is still
            // alive, so a finishing screen does not reopen login.
            if (!isFinishing && !isDestroyed) navigationController.openLogin()
        }
    }
}
