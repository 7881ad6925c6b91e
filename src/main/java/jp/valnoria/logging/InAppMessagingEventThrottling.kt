/*
 * Rate-limits in-app messaging live events: a batch goes to mateLogger only if more than 3000 ms
 * have passed since the last sent batch (lastSent, shared by both overloads); otherwise it is
 * logged and dropped.
 */
package jp.valnoria.logging

import logger.Logger
import android.os.SystemClock

private const val THROTTLING_EXPIRE = 3000L
private var lastSent = 0L

/**
 * アプリ内メッセージング リアルタイムのイベント送信を、前回の送信から一定時間以内であれば無視する
 * @param events イベント
 */
fun sendIamLiveEventThrottling(vararg events: String) {
    if (events.isEmpty()) {
        return
    }
    val now = SystemClock.elapsedRealtime()
    val diff = now - lastSent
    // Skipped calls leave lastSent unchanged, so after a send at 10000, calls through 13000 are
    // skipped and one at 13001 sends.
    if (diff > THROTTLING_EXPIRE) {
        lastSent = now
        events.forEach {
            mateLogger.sendEvent(MatePlaneEvent(event = it))
        }
    } else {
        Logger.log("sendIamLiveEventThrottling: skipped. events=${events.joinToString(",")}")
    }
}

/**
 * アプリ内メッセージング リアルタイムのイベント送信を、前回の送信から一定時間以内であれば無視する
 * @param event イベント
 */
fun sendIamLiveEventThrottling(event: LogEventNames) {
    sendIamLiveEventThrottling(event.code)
}
