/*
 * Shows a splash while a startup coroutine prepares the session, then runs the task it returns,
 * which opens the first screen, and finishes the activity. That task sits in a shared holder that
 * moves from null, to a Runnable, to a completion marker, and the system splash stays up while the
 * holder is null. On Android 12 and 12L a splash theme replaces the splash-screen API, so a
 * polling loop runs the task itself. Otherwise the splash's exit fade runs it, and the loop runs
 * it instead if no exit animation starts within 100 ms of dispatch. Incoming intents are checked
 * for in-app payload URIs, Adjust deep links and push payloads, which go to the home screen
 * through a shared pending-payload reference.
 */
package jp.valnoria.ui.splash

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.android.ext.Clock
import app.android.ext.showToast
import app.auth.launchInitialScreen
import app.auth.resolveStartScreen
import app.boxing.sweepSaveDirAsync
import app.collections.AppCoroutineScope
import app.concurrent.DispatchResultHolder
import app.databinding.SplashBinding
import app.deeplink.AdjustDeeplinkHandler
import app.deeplink2.Navigator
import app.home.MainNavigationSharedViewModel
import app.moshi.adapter.MoshiProvider
import app.notification.viewmodel.FcmTokenPoster
import app.domain.AuthCookieHolder
import app.domain.Logger
import app.domain.ServiceLocator
import app.payload.UriPayloadParser
import app.ui.BaseActivity
import app.ui.common.setContentViewWithInsets
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.zoyi.channel.plugin.android.ChannelIO
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.StoreSummaryPrefs
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.infrastructure.push.PushCategory
import jp.valnoria.infrastructure.push.PushPayload
import jp.valnoria.infrastructure.push.decodePushPayload
import jp.valnoria.logging.sendEventLogTapPushNotification
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class SplashActivity : BaseActivity() {

    companion object IntentBuilder {
        // dispatch完了を示す目印。実行されることはない
        private val UnreachableTask = Runnable { error("このラムダは呼ばれないはず") }

        /**
         * Builds the intent that a tapped push notification opens; handleIntentUri later reads the
         * payload back from the same extra key.
         */
        fun Context.createPushIntent(payload: PushPayload, tag: String): Intent {
            return Intent(this, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The tag is URI-encoded into the data path, so intents built for different tags
                // are unequal under Intent.filterEquals. No action is set, so handleIntentUri
                // skips its ACTION_VIEW branch and reaches the push-payload check.
                data = this@createPushIntent.getString(R.string.SCHEME).let { Uri.parse("$it://push/${Uri.encode(tag)}") }
                putExtra("(app)pushPayload", MoshiProvider.moshi.adapter(PushPayload::class.java).toJson(payload))
            }
        }
    }

    /**
     * Holds null until startup completes, then the Runnable that opens the first screen, then
     * UnreachableTask once that Runnable has been taken.
     */
    private val dispatchResult = DispatchResultHolder<Runnable?>(null)

    /**
     * Stays 0 until a startup result has been offered. waitForDispatch treats 0 as no elapsed
     * time.
     */
    private var dispatchStartMillis: Long = 0

    /**
     * Set only when the system splash starts its exit fade. waitForDispatch uses a non-null value
     * to leave running the task to the animation's end callback.
     */
    private var exitAnimator: ObjectAnimator? = null

    private var splashInstalled = false

    @Inject
    lateinit var fcmTokenPoster: FcmTokenPoster

    @Inject
    lateinit var appStore: Navigator

    private var keepSplashVisible = false

    override val isBackCallbackEnabled: Boolean get() = keepSplashVisible

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resets the holder before the keep-on-screen condition below can read it.
        dispatchResult.set(null)
        // API 31 and 32 take the theme branch, which leaves splashInstalled false.
        when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.S,
            Build.VERSION_CODES.S_V2,
            -> setTheme(R.style.Theme_MateLight_Splash)
            // スプラッシュ画面API
            else -> installSplashScreen().apply {
                splashInstalled = true
                // Keeps the system splash drawn until initializeSession's task has been stored.
                setKeepOnScreenCondition {
                    ServiceLocator.logcat.i("KeepOnScreenCondition dispatchResult=$dispatchResult")
                    this@SplashActivity.dispatchResult.value == null
                }

                setOnExitAnimationListener { splashScreenViewProvider ->
                    ServiceLocator.logcat.i("OnExitAnimation dispatchResult=$dispatchResult")
                    val exitAnimator =
                        ObjectAnimator.ofFloat(splashScreenViewProvider.view, View.ALPHA, 0f).apply {
                            // A 166 ms linear fade to alpha 0. The task runs only after the splash
                            // view has been removed.
                            duration = 166L
                            interpolator = LinearInterpolator()
                            doOnEnd {
                                ServiceLocator.logcat.i("animation doOnEnd")
                                splashScreenViewProvider.remove()
                                runDispatchAndFinish()
                            }
                        }
                    exitAnimator.start()
                    this@SplashActivity.exitAnimator = exitAnimator
                }
            }
        }

        super.onCreate(savedInstanceState)

        val rootView = SplashBinding.inflate(layoutInflater).root
        setContentViewWithInsets(rootView)

        // The task is only stored here and is not run. Running it waits for the splash exit or for
        // waitForDispatch.
        lifecycleScope.launch {
            runCatching {
                // The result is stored only if the holder is still empty.
                dispatchResult.offer(initializeSession(savedInstanceState)) { it == null }
                dispatchStartMillis = Clock.now()
                waitForDispatch()
            }.onFailure {
                ServiceLocator.logcat.e(it, "dispatch failed.")
                ServiceLocator.logAdapter.report(it)
                showToast(true, "起動処理に失敗しました")
                finish()
            }
        }
    }

    /**
     * The condition matches only a real task, neither null nor the marker, so the marker replaces
     * it. If the offer hands back a non-null task, it runs and the activity finishes. A second
     * caller finds the marker and does nothing.
     */
    private fun runDispatchAndFinish() {
        dispatchResult.offer(UnreachableTask) { it != null && it != UnreachableTask }?.getOrNull()?.let { task ->
            ServiceLocator.logcat.i("handleDispatchResult")
            task.run()
            finish()
        }
    }

    private suspend fun initializeSession(savedInstanceState: Bundle?): Runnable? {
        // lifecycleScope starts on the main dispatcher immediately, so this suspension lets
        // onCreate return before the rest of the setup runs.
        yield()

        sweepSaveDirAsync()

        val authCookie = AuthCookieHolder.getAuthCookie()
        authCookie.findAll()

        UserInfoPrefs.clearLegacyPreferenceKeys()
        StoreSummaryPrefs.clearLegacyPrefs(applicationContext)
        // Clears any payload left from an earlier launch, so only the payload handleIntentUri sets
        // now reaches the home screen.
        MainNavigationSharedViewModel.pendingPayloadRef.set(null)

        val clientUserId = UserInfoPrefs.clientUserId
        val isLoggedIn = clientUserId.isNotBlank()
        val destination = resolveStartScreen(loggedIn = isLoggedIn)

        // The ChannelIO tap event is logged only when no other intent content was handled.
        if (!handleIntentUri(savedInstanceState != null, isLoggedIn)) {
            if (ChannelIO.hasStoredPushNotification(this)) {
                mateLogger.sendEventLogTapPushNotification(PushCategory.ChannelTalk.value, "")
            }
        }

        // The token post runs in AppCoroutineScope, so finishing this activity does not stop it.
        if (clientUserId.isNotBlank()) {
            AppCoroutineScope.launch {
                fcmTokenPoster.postFcmTokenIfNeed("SplashActivity.onCreate", clientUserId)
            }
        }
        return Runnable { launchInitialScreen(destination) }
    }

    /**
     * Returns true when the intent carried something it recognised, even if it then ignored it.
     * Sources are checked in order: app payload URI, then Adjust data, then push extras.
     */
    private fun handleIntentUri(isRestoredActivity: Boolean, isLoggedIn: Boolean): Boolean {
        // Restored activities and launches from recents are skipped, so an old deep link or push
        // is not handled a second time.
        if (isRestoredActivity || (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            Logger.d("handleIntentUri: skip due to restoring activity.")
            return false
        }

        val action = intent?.action
        val data = intent?.data
        Logger.d("handleIntentUri: action=$action, uri=$data")

        if (data != null && action == Intent.ACTION_VIEW) {
            UriPayloadParser.decodeFromUri(data)?.let {
                MainNavigationSharedViewModel.pendingPayloadRef.set(it)
                return true
            }

            AdjustDeeplinkHandler.parseAdjustData(this, data)?.let { adjustData ->
                Logger.d("handleIntentUri: AdjustData detected.")
                AdjustDeeplinkHandler.routeAdjustData(adjustData)
                AdjustDeeplinkHandler.logDeeplink(adjustData, mateLogger)
                // Adjust also receives the raw URI after the app has routed it.
                Adjust.processDeeplink(AdjustDeeplink(data), this)
                return true
            }
        }

        // Intentのextraに入っているプッシュ通知のペイロードを処理する
        intent.decodePushPayload("(app)pushPayload")?.let {
            Logger.d("handleIntentUri: pushPayload=$it")
            if (!isLoggedIn) {
                Logger.i("handleIntentUri: not logged in, ignore pushPayload.")
            } else {
                mateLogger.sendEventLogTapPushNotification(it.category, it.pushNotificationId ?: "")
                MainNavigationSharedViewModel.pendingPayloadRef.set(it)
            }
            // Still returns true when logged out, so initializeSession does not also log a
            // ChannelIO tap for this launch.
            return true
        }

        Logger.i("handleIntentUri: unsupported intent. action=$action, uri=$data")
        return false
    }

    /**
     * dispatchが完了するのを待つ。<br>
     *
     * スプラッシュ画面APIを使っていない場合、または終了アニメーションが
     * 100ms以上設定されない場合は、自前で [runDispatchAndFinish] を呼ぶ。
     */
    @Suppress("KotlinConstantConditions")
    private suspend fun waitForDispatch() {
        // Polls every 50 ms until the task has been run by this loop or by the exit animation.
        while (true) {
            delay(50L)
            val currentResult = dispatchResult.value
            val elapsed = if (dispatchStartMillis == 0L) 0L else (Clock.now() - dispatchStartMillis)
            val splashExitAnimator = this.exitAnimator

            when {
                currentResult == UnreachableTask -> {
                    ServiceLocator.logcat.i("dispatchResult is completed")
                    return
                }
                currentResult == null -> {
                    ServiceLocator.logcat.i("dispatchResult is null")
                }
                // Without the splash-screen API, no exit animation will ever call
                // runDispatchAndFinish, so the loop calls it.
                splashInstalled.not() -> {
                    ServiceLocator.logcat.i("splashInstalled is false.")
                    runDispatchAndFinish()
                    return
                }

                // The exit animation is running and will call runDispatchAndFinish from its end
                // callback.
                splashExitAnimator != null -> {
                    ServiceLocator.logcat.i("elapsed=$elapsed, splashExitAnimator isStarted=${splashExitAnimator.isStarted}, isRunning=${splashExitAnimator.isRunning}, isPaused=${splashExitAnimator.isPaused}")
                }

                else -> {
                    ServiceLocator.logcat.i("elapsed=$elapsed, but splash end animator is not set.")

                    // Example: the result is stored at time t and no animator is ever set. The
                    // poll at about t+50 sees elapsed 50 and keeps waiting. The poll at about
                    // t+100 sees at least 100 and runs the task itself.
                    if (elapsed >= 100L) {
                        ServiceLocator.logcat.i("watchdog timeout…")
                        runDispatchAndFinish()
                        return
                    }
                }
            }
        }
    }
}
