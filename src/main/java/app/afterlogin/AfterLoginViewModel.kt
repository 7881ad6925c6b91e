/*
 * Runs the work that follows a login and exposes its outcome, plus a list of strings, as state
 * flows for the UI. runAfterLogin clears local data, saves the auth cookie with the token and
 * fetches user info. It then runs four follow-up calls in parallel and publishes a state carrying
 * the user info. Any failure that escapes is logged and reported, may trigger a logout, clears the
 * user info and is published as an error state. onNewIntent resets the state and, while the string
 * list is empty, starts loadNotifications to fill it.
 */
package app.afterlogin

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.android.ext.Clock
import app.auth.saveAuthCookie
import app.batch.UserInfo2
import app.boxing.awaitMaybe
import app.boxing.awaitObservable
import app.domain.DatabaseClearable as AppRepository
import app.domain.AuthRepository
import app.domain.SettingRepository
import app.domain.AuthCookieHolder
import app.domain.AuthKey
import app.domain.ServiceLocator
import app.notification.viewmodel.FcmTokenPoster
import app.repository.NotificationRepository
import app.repository.UserInfoRepository
import app.rx.schedulers.SchedulerProvider
import jp.valnoria.feature.altaRo.api.AltaRoApi
import jp.valnoria.feature.misc.getHttpResponse
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * ログイン後の処理を行う ViewModel
 */
class AfterLoginViewModel(
    private val urlBlacklistRepository: SettingRepository,
    private val userInfoRepository: UserInfoRepository,
    private val notificationRepository: NotificationRepository,
    private val appRepository: AppRepository,
    private val authRepository: AuthRepository,
    private val schedulerProvider: SchedulerProvider,
    private val fcmTokenPoster: FcmTokenPoster,
) : ViewModel() {
    // state

    class AfterLoginState(
        val timestamp: Long = Clock.now(),
        val userInfo: UserInfo2? = null,
        val error: Throwable? = null,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AfterLoginState) return false

            // The timestamp takes part in equality, so a fresh reset state differs from an earlier
            // empty one. MutableStateFlow drops a value equal to its current one, so without this
            // the reset could be skipped. It is still skipped if Clock.now() returns the same
            // value.
            if (timestamp != other.timestamp) return false
            if (userInfo != other.userInfo) return false
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            var result = timestamp.hashCode()
            // Uses the same three fields as equals, with 0 for null, so equal states always hash
            // alike.
            result = (31 * result) + (userInfo?.hashCode() ?: 0)
            result = (31 * result) + (error?.hashCode() ?: 0)
            return result
        }

        override fun toString() = "AfterLoginState(t=$timestamp, userInfo=$userInfo, error=$error)"
    }

    /**
     * An empty list means nothing has been stored yet, because nothing loaded, the load failed or
     * it returned empty; onNewIntent then loads again.
     */
    private val mutableNotifications = MutableStateFlow<List<String>>(emptyList())

    val notifications: StateFlow<List<String>> = mutableNotifications.asStateFlow()

    private val mutableState = MutableStateFlow(AfterLoginState())

    val state: StateFlow<AfterLoginState> = mutableState.asStateFlow()

    fun onNewIntent(intent: Intent, replyData: Bundle?, ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // 以前のエラーなどをクリアする
        mutableState.value = AfterLoginState()

        // 通知リストがなければ、取得する
        if (mutableNotifications.value.isEmpty()) {
            loadNotifications(ioDispatcher)
        }
    }

    fun runAfterLogin(token: String?, ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // 以前のエラーをクリアする
        mutableState.value = AfterLoginState()

        // Runs in viewModelScope, so clearing the ViewModel cancels the sequence; that
        // cancellation reaches the catch below as a CancellationException.
        viewModelScope.launch {
            try {
                withContext(ioDispatcher) {
                    // Existing local data is removed before anything for this login is saved or
                    // fetched.
                    appRepository.clear()

                    val authCookie = AuthCookieHolder.getAuthCookie()
                    saveAuthCookie(authCookie, token)

                    // Fetched before the parallel block because syncAltaRo and postFcmToken need
                    // its fields; a failure here skips all four calls.
                    val userInfo = userInfoRepository.fetchUserInfo(false)
                    // coroutineScope returns only after all four finish; if one throws, the others
                    // are cancelled and the exception reaches the outer catch.
                    coroutineScope {
                        // Only syncAltaRo, and fetchAltaRoSetting on an error with
                        // no HTTP response, can fail the login; the other two swallow their own
                        // errors.
                        listOf(
                            async(ioDispatcher) { syncAltaRo(userInfo.isSpUse) },
                            async(ioDispatcher) { postFcmToken(userInfo.clientUserId) },
                            async(ioDispatcher) { fetchUnviewedCount() },
                            async(ioDispatcher) { fetchAltaRoSetting() },
                        ).awaitAll()
                    }

                    // Set only after every parallel call has completed without escaping errors.
                    mutableState.value = AfterLoginState(userInfo = userInfo)
                }
            } catch (e: Throwable) {
                ServiceLocator.logcat.e(e, "handleAfterLogin failed.")
                ServiceLocator.reporter.report(e)

                // キャンセルではなく、認証 Cookie が残っていれば、ログアウト API を打つ
                if ((e !is CancellationException) && (AuthKey.AuthCookie.getString() != null)) {
                    // logout catches its own errors, so cleanup below always continues.
                    logout()
                }
                // Runs for every failure, cancellation included, so no partial user info is left
                // behind.
                userInfoRepository.clearUserInfo()

                // An error state always has null userInfo.
                mutableState.value = AfterLoginState(error = e)
            }
        }
    }

    /**
     * Errors are not caught here, so a failed post fails the whole login.
     */
    private suspend fun syncAltaRo(altaRo: Boolean) = userInfoRepository.postUserInfo(altaRo)

    private suspend fun postFcmToken(token: String) {
        try {
            fcmTokenPoster.postFcmTokenIfNeed("afterLogin", token)
        } catch (e: Throwable) {
            ServiceLocator.logcat.e(e, "fcmTokenPoster.postFcmTokenIfNeed failed.")
            ServiceLocator.reporter.report(e)
        }
    }

    private suspend fun fetchUnviewedCount() {
        try {
            // The result is discarded; errors are only logged so login continues.
            notificationRepository.observeUnviewedCount().awaitMaybe(schedulerProvider)
        } catch (e: Throwable) {
            ServiceLocator.logcat.e(e, "notificationRepository.getUnviewedCount failed.")
            ServiceLocator.reporter.report(e)
        }
    }

    private suspend fun fetchAltaRoSetting() {
        // HTTP レスポンスがあるエラーなら設定不要として扱い、それ以外は呼び出し元へ投げる
        UserInfoPrefs.altaRoSetupRequired = try {
            val api = ServiceLocator.authRetrofit.create(AltaRoApi::class.java)
            api.getAltaRoSetting()
                .result
                .altaRoStatus
                .altaRoSettingRequired
        } catch (e: Throwable) {
            ServiceLocator.logcat.e(e, "getAltaRoSetting failed.")
            ServiceLocator.reporter.report(e)

            // An error that carries an HTTP response sets the pref to false. An error without one
            // is rethrown and fails the login.
            if (e.getHttpResponse() != null) {
                false
            } else {
                throw e
            }
        }
    }

    /**
     * Called only from runAfterLogin's failure path, and only when an auth cookie is still stored.
     */
    private suspend fun logout() {
        try {
            @Suppress("DEPRECATION")
            authRepository.logout().awaitObservable(schedulerProvider)
        } catch (e: Throwable) {
            ServiceLocator.logcat.e(e, "authRepository.logout() failed.")
            ServiceLocator.reporter.report(e)
        }
    }

    fun loadNotifications(ioDispatcher: CoroutineDispatcher) {
        // Each call launches its own load, so overlapping calls race and the last to finish sets
        // the list.
        viewModelScope.launch(ioDispatcher) {
            try {
                urlBlacklistRepository
                    .loadBlacklistUrls()
                    .awaitMaybe(schedulerProvider)
                    .let { mutableNotifications.value = it }
            } catch (e: Throwable) {
                // On failure the list keeps its previous value, so an empty list lets the next
                // onNewIntent retry.
                ServiceLocator.logcat.e(e)
                ServiceLocator.reporter.report(e)
            }
        }
    }
}
