/*
 * Stamps activity.selectedTime with elapsed realtime on each start, waits one second, tries one
 * iamLive send, then suspends until repeatOnLifecycle cancels it. Any exit clears the stamp, so
 * later send attempts skip until the next start.
 */
package app.analytics

import android.os.SystemClock
import app.domain.ServiceLocator
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/***
 * Activity開始から1秒後にiamLiveイベントログを送信する
 * Activityが既に開始されていることが前提
 */
suspend fun scheduleIamLiveEventLog(activity: MainNavigationActivity) {
    runCatching {
        ServiceLocator.getLogcat().i("scheduleEventLogIamLive activity start.")
        // Activity開始時刻を記録する
        activity.selectedTime = SystemClock.elapsedRealtime()
        // 1秒待つ
        delay(1000L)
        sendIamLiveLog(activity, "activity start+1000ms")
        // イベント送信後は停止まで待機する(STARTEDを下回るとrepeatOnLifecycleによりキャンセルされる)
        awaitCancellation() // 無期限で一時停止する
    }.onFailure { exception ->
        activity.selectedTime = 0L
        // Cancellation is the normal exit when the activity drops below STARTED, so it is only
        // logged; any other failure is logged and also reported as a crash.
        when (exception) {
            is CancellationException -> ServiceLocator.getLogcat().i("scheduleEventLogIamLive activity stop.")
            else -> {
                ServiceLocator.getLogcat().e(exception)
                ServiceLocator.getCrashRecorder().report(exception)
            }
        }
    }
}
