/*
 * Gives access to the device's Firebase Cloud Messaging token: load deletes it and remove fetches
 * the current one. Each call suspends on the Firebase task and wraps it in opening and closing
 * trace lines. Both get FirebaseMessaging through a loop that retries failures of getInstance.
 */
package app.di2

import log.Logger
import app.domain.RemoteDataSource
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

object DeviceTokenManager : RemoteDataSource {

    private suspend fun getMessagingWithRetry(): FirebaseMessaging {
        val maxAttempts = 5
        val delayMillis = 50L
        lateinit var lastError: Throwable

        // Makes up to five attempts 50 ms apart, and the delay also runs after the fifth failure
        // before the last error is thrown. Cancellation is rethrown at once.
        repeat(maxAttempts) {
            try {
                return FirebaseMessaging.getInstance()
            } catch (e: Throwable) {
                if (e is CancellationException) throw e // 中止は尊重
                lastError = e
                // 失敗したのでディレイしてリトライ
                delay(delayMillis)
            }
        }
        throw lastError
    }

    override suspend fun load(caller: String) {
        try {
            Logger.trace("(deleteDeviceToken caller=$caller")
            getMessagingWithRetry().deleteToken().await()
        } finally {
            Logger.trace(")deleteDeviceToken")
        }
    }

    override suspend fun remove(caller: String): String {
        try {
            Logger.trace("(getDeviceToken caller=$caller")
            return getMessagingWithRetry().token.await()
        } finally {
            Logger.trace(")getDeviceToken")
        }
    }
}
