/*
 * Sends analytics events for the main navigation activity: iamLive events, tab and logout taps,
 * page views, push-notification setting changes and a daily screen and text size report. iamLive
 * sending is gated by activity.selectedTime, which the start schedule stamps.
 * sendEventLogIamLiveIfAllowed sends only after the activity is STARTED, one second has passed
 * since that stamp, and unread names exist. It then zeroes the stamp. The other functions each
 * build one event and hand it to mateLogger, the activity logger or mateLog.
 */
package app.analytics

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.collections.collectInActivity
import app.deeplink.AdjustDeeplinkHandler
import app.logging.activity.ActivityLoggerProvider
import app.android.ext.spToPx
import app.domain.ServiceLocator
import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen
import jp.valnoria.infrastructure.preferences.OneTimeEventPrefs
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.MateLogoutEvent
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.logging.mateLog
import jp.valnoria.logging.sendIamLiveEventThrottling
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import kotlinx.coroutines.launch
import logging.Logger
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/** iamLive イベント送信 */
fun sendIamLiveLog(activity: MainNavigationActivity, tag: String) {
    // iamSDKがまだ初期化されていない場合は送信しない（初期化されるまで送信しない）
    sendEventLogIamLiveIfAllowed(activity, tag)
}

/** iamLive監視スタート */
fun startIamLiveObserver(activity: MainNavigationActivity) {
    // iamLive監視スタート
    activity.collectInActivity(activity.mainViewModel.allowedIamEventNamesLive) {
        // If the scheduled call at one second found no unread names, the first later emission that
        // has names sends them. After a send, the zeroed stamp makes further emissions skip until
        // the next start.
        sendIamLiveLog(activity, "iamLiveEvents")
    }

    // 起動時にiamLiveイベントを送信する
    with(activity) {
        lifecycleScope.launch {
            // The block restarts on every move to STARTED and is cancelled when the activity
            // stops, so each foreground session gets its own one-second timer.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                scheduleIamLiveEventLog(activity)
            }
        }
    }
}

/** 下部タブ遷移イベント */
fun logBottomNavigation(activity: MainNavigationActivity, from: ReportDestination, to: TransitionDestination) {
    // The tap is recorded against the source view's value, with the bottom-navigation feature and
    // the destination route as the function.
    activity.mateLogger.sendEvent(
        MateTapEvent(viewName = from.value, feature = NavigationTrigger.NAVIGATION_BOTTOM.value, function = to.route)
    )
}

/**
 * iamLive イベントを送信する
 * - 送信できる状態ならイベントを送信する
 * - 送信できなければスキップ理由をログに出力する
 */
private fun sendEventLogIamLiveIfAllowed(activity: MainNavigationActivity, tag: String) {
    runCatching {
        val iamLiveEvents = activity.mainViewModel.getUnreadIamEventNames()
        val isActivityStarted = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) // Activityが開始されているか
        val iamLiveStartTime = activity.selectedTime // アプリが前面に表示された時間
        val isIamInitialized = iamLiveStartTime > 0L && (SystemClock.elapsedRealtime() - iamLiveStartTime) >= 1000L // 開始から1秒以上経過しているか
        // Conditions are checked in order, so only the first failing one is logged. For example, a
        // stamp of 5000 read at 5600 logs the not-initialized reason even when the event list is
        // also empty.
        val skipReason = when {
            !isActivityStarted -> "activity not started"
            iamLiveStartTime <= 0L -> "iamLiveStartTime <= 0L"
            !isIamInitialized -> "isIamInitialized is false."
            iamLiveEvents.isEmpty() -> "filteredIamLiveEvents is empty."
            else -> {
                Logger.info("sendEventLogIamLiveIfAllowed[$tag] send. events=[${iamLiveEvents.joinToString(",")}]")
                // Zeroing the stamp before sending closes the gate, so later calls for this start
                // skip with the "<= 0L" reason.
                activity.selectedTime = 0L // 開始時刻をリセットする
                sendIamLiveEventThrottling(*iamLiveEvents)
                null // skipReason = null で成功
            }
        }
        // A successful send yields null here and was already logged before sending, so only skips
        // produce this debug line.
        skipReason?.let { reason -> Logger.debug("sendEventLogIamLiveIfAllowed[$tag] skip. $reason") }
    }.onFailure {
        Logger.error(it, "sendEventLogIamLiveIfAllowed[$tag] failed.")
    }
}

/**
 * プッシュ通知の許可状態を変えた
 */
fun logPushNotificationSetting(isEnabled: Boolean) {
    ActivityLoggerProvider.activityLogger.logEvent(
        activityFqcn = MainNavigationActivity::class.java.name,
        checkKey = "",
        checkValue = { date: LocalDate -> date.toString() },
        viewGroup = "",
        viewName = "",
        feature = NavigationTrigger.PUSH_NOTIFICATION.value,
        function = SettingsAction.PUSH_NOTIFICATION.value,
        event = LogEventNames.Setting,
        parameters = null,
        description = buildMap {
            // true maps to Authorized and false to Denied; the value is stored under the Status
            // key as the event description.
            val status = when (isEnabled) {
                true -> AuthorizationState.Authorized.value
                else -> AuthorizationState.Denied.value
            }
            put(StatusFilter.Status.value, status)
        }
    )
}

/**
 * 画面サイズ（ピクセルとdp）と文字サイズの表示倍率を送信する
 * 前回の送信から1日以上経過している場合のみ送信する
 */
fun sendScreenSizeLog(activity: MainNavigationActivity) {
    runCatching {
        // 最後に送信した時刻を取得。初回は即送信する
        val oneTimeEventPrefs = OneTimeEventPrefs
        val lastSent = oneTimeEventPrefs.screenSizeLogLastSent
        val now = System.currentTimeMillis()
        val interval = TimeUnit.DAYS.toMillis(1)
        // remain is the time left until one day after the last send. For example, lastSent
        // 1,000,000 and now 50,000,000 gives 1,000,000 + 86,400,000 − 50,000,000 = 37,400,000 ms,
        // so the report is skipped.
        val remain = lastSent + interval - now
        if (remain > 0) {
            ServiceLocator.getLogcat().i("sendEventLogScreenSize: skipped. remain=${remain}ms")
            return
        }
        // The timestamp is saved before the metrics are read, so a failure later in this block
        // still counts as today's send.
        oneTimeEventPrefs.screenSizeLogLastSent = now
        val dm = activity.resources.displayMetrics
        // 画面サイズ(ピクセルとdp)
        val screenSizeMap = mapOf(
            "dd" to dm.densityDpi, // densityDpi
            "de" to dm.density.format(2), // density
            "wp" to dm.widthPixels, // widthPixels
            "wd" to (dm.widthPixels / dm.density).roundToInt(), // widthDp
            "hp" to dm.heightPixels, // heightPixels
            "hd" to (dm.heightPixels / dm.density).roundToInt(), // heightDp
        ).mapValues { it.value.toString() }

        // 使用サイズ（文字サイズ）
        val textSizeDp = intArrayOf(10, 12, 14, 20, 30, 40)
        // Each sample sp size is converted to pixels and back to dp, then stored as a percentage
        // of the sp value keyed by that size. For example, if 14 sp gives 36.4 px at density 2.0,
        // that is 18.2 dp, and round(18.2 × 100 / 14) = 130.
        val usedSizeMap = buildMap {
            textSizeDp.forEach {
                val rawPx = dm.spToPx(it.toFloat())
                val rate = rawPx / dm.density
                put(it.toString(), (rate * 100f / it).roundToInt())
            }
        }
        // Screen metrics go in the description and the text scale percentages go in the
        // parameters, both as string-keyed maps.
        mateLog(
            viewName = "",
            feature = NavigationTrigger.SCREEN_SIZE.value,
            function = SettingsAction.SCREEN_SIZE.value,
            event = LogEventNames.Setting,
            description = screenSizeMap,
            parameters = usedSizeMap
        )
    }.onFailure {
        ServiceLocator.getLogcat().e(it)
        ServiceLocator.getCrashRecorder().report(it)
    }
}

/**
 * Rounds the float's own decimal string rather than a widened double. For example, 2.625 becomes
 * 2.62 under HALF_DOWN, while 2.626 becomes 2.63.
 */
private fun Float.format(scale: Int): String =
    BigDecimal(toString()).setScale(scale, RoundingMode.HALF_DOWN).toPlainString()

fun logLogoutPopupCancel(activity: MainNavigationActivity) {
    activity.mateLogger.sendEvent(
        MateTapEvent(
            viewName = "account",
            feature = NavigationTrigger.LOGOUT_POPUP.value,
            function = SettingsAction.CANCEL.value,
        )
    )
}

fun logLogoutStoresSummary(activity: MainNavigationActivity) {
    // This sends a logout event rather than a tap event, with no feature or function.
    activity.mateLogger.sendEvent(MateLogoutEvent(viewName = "stores_coo_summary"))                 // stores_coo_summary
}

fun logLogoutPopupConfirm(activity: MainNavigationActivity) {
    activity.mateLogger.sendEvent(
        MateTapEvent(
            viewName = "account",
            feature = NavigationTrigger.LOGOUT_POPUP.value,
            function = SettingsAction.LOGOUT.value,
        )
    )
}

fun logNotificationListOpen(activity: MainNavigationActivity, viewName: String) {
    activity.mateLogger.sendEvent(
        MateTapEvent(
            viewName = viewName,
            feature = NavigationTrigger.NAVIGATION_TOP.value,
            function = SettingsAction.OPEN_NOTIFICATION_LIST.value,
        )
    )
}

/**
 * ビューイベントを記録する
 * - ログイベントの種類は設定に応じて切り替える
 * @param viewName pageview時のログに渡す画面情報の値
 * @param screen adjustイベントを送信する場合に画面を指定するための enum 値
 */
fun logPageView(activity: MainNavigationActivity, viewName: String, screen: AdjustPageViewScreen) {
    // The native-log flag is read on every call, so the destination follows its current value. The
    // screen argument is used only on the Adjust path.
    if (activity.mainViewModel.isNativeLogEnabled().value) {
        // native logにpageviewログを送信する
        activity.mateLogger.sendEvent(MatePageViewEvent(viewName = viewName))
    } else {
        // adjustイベントを送信
        activity.mateLogger.sendEvent(
            AdjustDeeplinkHandler.createPageViewEvent(screen, viewName)
        )
    }
}
