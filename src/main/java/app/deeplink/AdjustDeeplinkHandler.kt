/*
 * Connects the app to the Adjust SDK and turns Adjust deep links into stored routing data and log
 * events. init starts the SDK with a deferred-deeplink listener and forwards activity pause and
 * resume to it. It must run first, because the listener reads the lateinit app. Incoming URIs with
 * the app's Adjust scheme are parsed into AdjustData, which routeAdjustData either drops or saves
 * as JSON in AdjustPrefs. createPageViewEvent later attaches the saved data to one page-view event
 * for the matching screen and then clears the prefs.
 */
package app.deeplink

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.auth.StartDestination
import app.auth.resolveStartScreen
import app.logging.Logger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnDeferredDeeplinkResponseListener
import jp.valnoria.App
import jp.valnoria.R
import jp.valnoria.infrastructure.deepLink.AdjustData
import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen
import jp.valnoria.infrastructure.deepLink.AdjustTransitionType
import jp.valnoria.infrastructure.preferences.AdjustPrefs
import jp.valnoria.logging.AdjustLoggingData
import jp.valnoria.logging.MateLogAdjustEvent
import jp.valnoria.logging.MateLogEvent
import jp.valnoria.logging.MateLogger
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.mateLogger

object AdjustDeeplinkHandler {

    /**
     * Set only by init. The deferred-deeplink path reads it, so a callback before init would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: App

    /**
     * Only pause and resume reach the SDK; the other lifecycle events are ignored.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityStopped(activity: Activity) {
            // Do nothing
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Do nothing
        }

        override fun onActivityStarted(activity: Activity) {
            // Do nothing
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // Do nothing
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Do nothing
        }
    }

    private val deeplinkListener = OnDeferredDeeplinkResponseListener { uri: Uri? ->
        onDeferredDeeplink(uri)
    }

    /**
     * ディープリンクのURLクエリパラメータキー
     */
    private enum class AdjustQueryParam(
        val key: String
    ) {
        ADJ_T("adj_t"),
        ADJ_CAMPAIGN("adj_campaign"),
        ADJ_ADGROUP("adj_adgroup"),
        ADJ_CREATIVE("adj_creative"),
        ADJ_LABEL("adj_label"),

    }

    /**
     * ログ送信用のキー
     */
    private enum class AdjustLogKey(val key: String) {
        OPEN_FROM_PATH("open_from_path"),
    }

    /**
     * Returns null for any URI whose scheme differs from the adjScheme string resource. isDeferred
     * only selects the transition type and does not change parsing.
     */
    fun parseAdjustData(
        context: Context,
        schemeUri: Uri,
        isDeferred: Boolean = false
    ): AdjustData? {
        val adjSchemeName = context.getString(R.string.adjScheme)
        if (adjSchemeName != schemeUri.scheme) {
            // adjaustのスキームでない時は処理しない
            return null
        }

        val transitionType =
            if (isDeferred) {
                AdjustTransitionType.DEFERRED
            } else {
                AdjustTransitionType.DEEPLINK
            }

        // Host and path are joined under a leading slash, e.g. host "report" and path "/daily"
        // give "/report/daily".
        val path: String = "/" + (schemeUri.host) + (schemeUri.path)
        // Each missing query parameter becomes an empty string, so AdjustData never carries null
        // for these fields.
        val adjT = schemeUri.getQueryParameter(AdjustQueryParam.ADJ_T.key) ?: ""
        val adjCampaign = schemeUri.getQueryParameter(AdjustQueryParam.ADJ_CAMPAIGN.key) ?: ""
        val adjAdgroup = schemeUri.getQueryParameter(AdjustQueryParam.ADJ_ADGROUP.key) ?: ""
        val adjCreative = schemeUri.getQueryParameter(AdjustQueryParam.ADJ_CREATIVE.key) ?: ""
        val adjLabel = schemeUri.getQueryParameter(AdjustQueryParam.ADJ_LABEL.key) ?: ""

        return AdjustData(
            transitionType = transitionType,
            path = path,
            adjT = adjT,
            adjCampaign = adjCampaign,
            adjAdgroup = adjAdgroup,
            adjCreative = adjCreative,
            adjLabel = adjLabel,
        )
    }

    private fun onDeferredDeeplink(uri: Uri?): Boolean {
        // A null URI or a non-Adjust scheme leaves adjData null, so only a warning is logged and
        // nothing is routed or sent.
        val adjData = uri?.let { parseAdjustData(app, uri, true) }

        if (adjData == null) {
            Logger.warn("DeeplinkResponse: uri=$uri, data=null")
        } else {
            Logger.info("DeeplinkResponse: uri=$uri, data=$adjData")
            routeAdjustData(adjData)
            logDeeplink(adjData, mateLogger)
        }

        val deeplink = AdjustDeeplink(uri)
        // The link is handed back to the SDK whether or not it parsed.
        Adjust.processDeeplink(deeplink, app)
        // Returning false tells the SDK not to open the link itself; routing and logging above
        // have already handled it.
        return false
    }

    /**
     * アプリでの初期化:Adjustタグの設定による計測開始
     */
    fun init(app: App) {
        this.app = app

        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION

        val adjConfig = AdjustConfig(app, appToken, environment)
        adjConfig.setLogLevel(LogLevel.VERBOSE)
        // The SDK reads the listener from the config when it starts, so it is set before initSdk.
        adjConfig.setOnDeferredDeeplinkResponseListener(deeplinkListener)
        Adjust.initSdk(adjConfig)

        // Registered after SDK start so pause and resume calls always reach an initialised SDK.
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun createPageViewEvent(
        screen: AdjustPageViewScreen,
        viewName: String,
        feature: String = "",
        function: String = "",
        dimension: Map<String, String>? = null,
        metric: Map<String, Any>? = null
    ): MateLogEvent {
        // Sharepreferenceに_pageViewScreenに一致する情報があったらデータ保持する
        val adjData =
            if (screen == AdjustPrefs.adjustPageViewScreen) {
                // Stored data is used only when the requested screen equals the screen saved in
                // AdjustPrefs; any other screen gets a plain page view.
                AdjustData.fromJson(AdjustPrefs.adjustDataJson)
            } else null

        // Clearing the prefs before building the event means a later page view of the same screen
        // gets a plain MatePageViewEvent.
        return if (adjData != null) {
            // adjDataが存在する場合ここで消す
            AdjustPrefs.clearPrefs()

            MateLogAdjustEvent(
                viewName = viewName,
                feature = feature,
                function = function,
                event = "page_view",
                description = dimension,
                parameters = metric,
                adjData = toLoggingData(adjData),
            )
        } else {
            MatePageViewEvent(
                viewName = viewName,
                feature = feature,
                function = function,
                description = dimension,
                parameters = metric
            )
        }
    }

    fun logDeeplink(data: AdjustData, logger: MateLogger) {
        // feature carries the transition type value and function carries the path-based key, with
        // no view name.
        val event = MateLogAdjustEvent(
            viewName = "",
            feature = data.transitionType.value,
            function = getFromPath(data),
            adjData = toLoggingData(data),
        )

        logger.sendEvent(event)
    }

    private fun getFromPath(adjData: AdjustData): String {
        // Example: path "/report/daily" becomes "open_from_path_report_daily".
        return AdjustLogKey.OPEN_FROM_PATH.key + adjData.path.replace("/", "_")
    }

    fun routeAdjustData(
        adjustData: AdjustData,
    ) {
        when (adjustData.transitionType) {
            AdjustTransitionType.DEEPLINK -> {

                // A direct deep link is kept only when the app starts on Main; on Login, NoStore
                // or AltaRo it is discarded.
                when (resolveStartScreen()) {
                    StartDestination.Login,
                    StartDestination.NoStore,
                    StartDestination.AltaRo -> {
                        // 何もしない
                    }

                    StartDestination.Main -> {
                        AdjustPrefs.setAdjustDataJsonIfNotEmpty(adjustData.toJson())
                    }
                }
            }

            // A deferred link is stored whatever the start screen is.
            AdjustTransitionType.DEFERRED -> {
                // AdjustPrefsに保持し、pageviewの処理が終わったタイミングでログ送信してAdjustPrefsから削除する
                AdjustPrefs.setAdjustDataJsonIfNotEmpty(adjustData.toJson())
            }
        }
    }

    /**
     * The when expression must cover every AdjustTransitionType, so adding a new type will not
     * compile until it is mapped here.
     */
    private fun toLoggingData(adjustData: AdjustData): AdjustLoggingData {
        return AdjustLoggingData(
            transitionType = when (adjustData.transitionType) {
                AdjustTransitionType.DEEPLINK -> AdjustLoggingData.TransitionType.DEEPLINK
                AdjustTransitionType.DEFERRED -> AdjustLoggingData.TransitionType.DEFERRED
            },
            path = adjustData.path,
            adjT = adjustData.adjT,
            adjCampaign = adjustData.adjCampaign,
            adjAdgroup = adjustData.adjAdgroup,
            adjCreative = adjustData.adjCreative,
            adjLabel = adjustData.adjLabel,
        )
    }
}
