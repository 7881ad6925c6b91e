/*
 * Hands the device's push token to ChannelIO and the logger, and posts it to the app server unless
 * the same token was posted within the last 30 days. A companion-level mutex serializes
 * deleteToken and postFcmTokenIfNeed across every instance. Both share the stored token, its
 * posted time and the deletion time in NotificationPrefs. A deletion later than the last post
 * makes the next post go through regardless of age, and failures are logged and reported instead
 * of thrown.
 */
package app.notification.viewmodel

import com.zoyi.channel.plugin.android.ChannelIO
import app.domain.AuthKey
import app.domain.RemoteDataSource
import app.domain.ServiceLocator
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.preferences.NotificationPrefs
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.logging.MateLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import api.client.requireSuccessful
import app.collections.AppCoroutineScope
import app.boxing.nullIfBlank

class FcmTokenPoster(
    private val valnoRiaApi: ValnoRiaApi,
    private val mateLogger: MateLogger,
    private val fcmTokenUtils: RemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {
        /**
         * Held in the companion so all instances share one lock, and a post and a delete never
         * interleave their reads and writes of NotificationPrefs.
         */
        private val mutex = Mutex()
    }

    fun deleteToken() {
        // The caller returns at once; the work runs later on the main dispatcher inside the shared
        // lock.
        AppCoroutineScope.launch(Dispatchers.Main) {
            try {
                mutex.withLock {
                    ServiceLocator.logcat.i("deleteToken start.")
                    // Stamped even when no token is stored, so a later post sees deletingTime
                    // greater than postedTime and skips the throttle.
                    NotificationPrefs.fcmTokenDeletingTime = System.currentTimeMillis()
                    if (NotificationPrefs.fcmToken.isEmpty()) {
                        ServiceLocator.logcat.i("deleteToken: fcmToken is empty.")
                    } else {
                        fcmTokenUtils.load("FcmTokenPoster.deleteToken")
                        // Clearing the stored token also makes the next post's token differ from
                        // it, which bypasses the throttle.
                        NotificationPrefs.fcmToken = ""
                        ServiceLocator.logcat.i("deleteToken completed.")
                    }
                }
            } catch (ex: Throwable) {
                ServiceLocator.logcat.e(ex, "deleteToken failed.")
                ServiceLocator.crashRecorder.report(ex)
            }
        }
    }

    fun applyFcmToken(forceApply: Boolean, fcmToken: String = NotificationPrefs.fcmToken) {
        // A token deleted after the last post is not applied again
        if (forceApply &&
            NotificationPrefs.fcmTokenDeletingTime > NotificationPrefs.getFcmTokenPostedTime()
        ) {
            return
        }
        // A blank token, such as the empty value left by deleteToken, is never handed to ChannelIO
        // or the logger.
        if (fcmToken.isBlank()) {
            return
        }
        ChannelIO.initPushToken(fcmToken)
        mateLogger.setFcmToken(fcmToken)
    }

    /**
     * FCM Tokenを端末のプッシュサーバーから取得して、必要であればアプリサーバーに送信する
     */
    suspend fun postFcmTokenIfNeed(
        tag: String,
        clientUserId: String?,
        fcmTokenProvider: suspend () -> String? = {
            fcmTokenUtils.remove("postFcmTokenIfNeed default lambda")
        }
    ) {
        try {
            withContext(ioDispatcher) {
                mutex.withLock {
                    // The parameter is checked here, and the stored UserInfoPrefs id is checked
                    // again after the token is applied.
                    if (clientUserId.isNullOrBlank()) {
                        ServiceLocator.logcat.i("postFcmTokenIfNeed[$tag]: missing clientUserId.")
                        return@withContext
                    }
                    AuthKey.AuthCookie.postError()?.let {
                        throw IllegalStateException("missing AuthCookie.", it)
                    }
                    // A null or blank token throws IllegalStateException, which the outer catch
                    // logs and reports.
                    val fcmToken = checkNotNull(fcmTokenProvider().nullIfBlank()) { "missing fcmToken." }
                    // forceApply is false, so applyFcmToken ignores the deletion time and only a
                    // blank token stops it.
                    withContext(Dispatchers.Main) {
                        applyFcmToken(forceApply = false, fcmToken = fcmToken)
                    }
                    if (UserInfoPrefs.clientUserId.isBlank()) {
                        ServiceLocator.logcat.i("postFcmTokenIfNeed[$tag]: missing clientUserId.")
                        return@withContext
                    }
                    AuthKey.AuthCookie.postError()?.let {
                        throw IllegalStateException("missing AuthCookie.", it)
                    }
                    val postedTime = NotificationPrefs.getFcmTokenPostedTime()
                    val deletingTime = NotificationPrefs.fcmTokenDeletingTime
                    val currentTime = System.currentTimeMillis()
                    // Null means post now, because the token differs from the stored one or was
                    // deleted after the last post. Otherwise the value is whole days since the
                    // post, truncated by integer division.
                    val throttlingDays =
                        (
                            if (fcmToken != NotificationPrefs.fcmToken || deletingTime > postedTime) {
                                null
                            } else {
                                (currentTime - postedTime) /
                                    TimeUnit.DAYS.toMillis(1)
                            }
                            )
                    // For example, a post made 30.9 days ago gives 30 and is skipped, while one
                    // made 31 days ago gives 31 and posts again.
                    if (throttlingDays != null && throttlingDays <= 30) {
                        ServiceLocator.logcat.i(
                            "postFcmTokenIfNeed[$tag]: " +
                                "skip posting fcmToken. " +
                                "days=$throttlingDays/30"
                        )
                        return@withContext
                    }

                    ServiceLocator.logcat.i("postFcmTokenIfNeed[$tag]: post to app server...")
                    val msUuid = NotificationPrefs.getOrCreateUuid()
                    val result = valnoRiaApi.postFcmTokens(clientUserId, msUuid, fcmToken)
                    result.requireSuccessful()
                    // The token and posted time are saved as one edit. A failure cancels both and
                    // rethrows, and the commit runs only after both writes succeed.
                    NotificationPrefs.beginBulkEdit()
                    try {
                        NotificationPrefs.fcmToken = fcmToken
                        NotificationPrefs.updateFcmTokenPostedDateTime(currentTime)
                    } catch (ex: Exception) {
                        NotificationPrefs.cancelBulkEdit()
                        throw ex
                    }
                    NotificationPrefs.commitBulkEdit()
                    ServiceLocator.logcat.i("postFcmTokenIfNeed[$tag]: post completed.")
                }
            }
        } catch (ex: Throwable) {
            // Cancellation is neither logged nor reported, and, like every other error, it is not
            // rethrown.
            if (ex !is CancellationException) {
                ServiceLocator.logcat.e(ex, "postFcmTokenIfNeed[$tag]: failed.")
                ServiceLocator.crashRecorder.report(ex)
            }
        }
    }
}
