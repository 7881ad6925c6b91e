/*
 * Serves Firebase Remote Config values from an in-memory snapshot and refreshes that snapshot on
 * request. requestFetch posts a timestamp into a conflated channel. A single loop started at
 * object initialization receives from that channel and runs fetchWithRetries, so fetches never
 * overlap and a burst of requests leaves at most one fetch pending. The snapshot and loadState are
 * volatile and are written only by that loop, while getString and getStringWithTimeout read them
 * from any thread.
 */
package app.config

import android.os.SystemClock
import app.boxing.nullIfBlank
import app.collections.AppCoroutineScope
import app.logging.Logger
import remoteconfig.RemoteConfig
import app.domain.ServiceLocator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

/**
 * Firebase Remote Config のフェッチを担い、キャッシュを提供するストア。
 */
object RemoteConfigStore : RemoteConfig {
    override fun requestFetch() {
        // The send runs in its own coroutine so the caller never suspends. With a conflated
        // channel, a newer timestamp replaces one that has not been received yet.
        AppCoroutineScope.launch {
            try {
                fetchRequests.send(SystemClock.elapsedRealtime())
            } catch (e: Throwable) {
                Logger.d(e, "can't send to fetchRequired channel.")
            }
        }
    }

    /**
     * ロードが完了するまで最大 timeoutMilli ミリ秒待ってから値を取得する。
     */
    override suspend fun getStringWithTimeout(
        key: String,
        timeoutMilli: Long,
    ): String? {
        try {
            withTimeout(timeoutMilli) {
                // Polls instead of waiting for a signal, and only Loaded ends the wait, not
                // MayDefault. With timeoutMilli = 500, the checks happen at about 0, 166, 332 and
                // 498 ms before the timeout fires.
                while (loadState != LoadState.Loaded) {
                    delay(timeMillis = 166)
                }
            }
            return getString(key)
        } catch (e: TimeoutCancellationException) {
            Logger.w("getStringWithTimeout: timeout. key=$key")
            return null
        }
    }

    /**
     * Returns null when there is no snapshot yet, when the key is absent, when the value is blank,
     * or when the conversion throws.
     */
    override fun getString(key: String): String? {
        return try {
            cache
                ?.get(key)
                ?.asString()
                ?.nullIfBlank()
        } catch (e: Throwable) {
            Logger.d(e, "getString failed.")
            null
        }
    }

    private suspend fun fetchWithRetries() {
        var count = 1
        do {
            try {
                yield()
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                // On the first attempt, publishes whatever the instance already holds so that
                // readers get values before the network round trip. MayDefault marks this snapshot
                // as possibly defaults.
                if (cache == null) {
                    cache = remoteConfig.all
                    loadState = LoadState.MayDefault
                }
                // The minimum fetch interval is 3600 seconds, so a fetch within that hour may be
                // answered from Firebase's own cache.
                remoteConfig.setConfigSettingsAsync(configSettings)
                remoteConfig.fetch().await()
                remoteConfig.activate().await()
                cache = remoteConfig.all
                loadState = LoadState.Loaded
                return
            } catch (e: Throwable) {
                // Rethrows cancellation so the init loop can stop. Any other error is logged and
                // retried.
                if (e is CancellationException) throw e
                Logger.t(e, "fetch failed($count). localizedMessage=${e.localizedMessage}")
                // With MAX_FETCH_ATTEMPTS = 3, the first two failures are each followed by a
                // one-second pause. After the third failure the method returns and leaves
                // loadState as it was until the next request.
                if (count >= MAX_FETCH_ATTEMPTS) return
                delay(timeMillis = 1000)
                count += 1
            }
        } while (true)
    }

    private val fetchRequests: Channel<Long> = Channel(Channel.CONFLATED)
    private val minimumFetchInterval = 60 * 60L
    private val configSettings =
        FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchInterval)
            .build()
    @Volatile
    private var cache: Map<String, FirebaseRemoteConfigValue>? = null

    /**
     * Initializing means there is no snapshot yet. MayDefault means the snapshot was read before a
     * fetch. Loaded means the snapshot was read after activate succeeded.
     */
    internal enum class LoadState {
        Initializing,
        MayDefault,
        Loaded,
    }

    @Volatile
    private var loadState = LoadState.Initializing

    init {
        AppCoroutineScope.launch {
            try {
                while (isActive) {
                    fetchRequests.receive()
                    fetchWithRetries()
                    // Keeps consecutive fetch runs at least one second apart when requests keep
                    // arriving.
                    delay(timeMillis = 1000)
                }
            } catch (e: Throwable) {
                // Cancellation ends the loop silently. Any other error is logged and reported, and
                // it also ends the loop.
                if (e is CancellationException) {
                    return@launch
                }
                Logger.e(e)
                ServiceLocator.getCrashRecorder().report(e)
            }
        }
    }

    private const val MAX_FETCH_ATTEMPTS = 3
}
