/*
 * Loads user info from the API, writes its stores to the local store table, and saves the model to
 * preferences along with a client user id hash. The last result is kept in memory together with
 * the time it was stored. One mutex serialises fetching and clearing, so concurrent callers queue,
 * and a caller that waited can reuse a result stored after it started. Store listing prefers the
 * database and falls back to a full fetch. Posting failures are logged and reported rather than
 * thrown.
 */
package app.repository

import jp.valnoria.domain.model.Store
import app.batch.UserInfo2
import app.cache.CacheExpiry
import app.auth.saveClientUserIdHash
import api.client.requireSuccessful
import app.mapper.toStores
import app.domain.AuthCookieHolder
import app.domain.ServiceLocator
import logging.Logger
import app.database.dao.SyncSource
import notification2.StoreEntity
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.response.mapper.toDbStoreEntity
import jp.valnoria.infrastructure.api.response.mapper.toModel
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

class UserInfoRepository(
    private val valnoRiaApi: ValnoRiaApi,
    private val storeDao: SyncSource,
) : UserInfoRepository2 {

    private val mutex = Mutex()
    private var cache: CachedUserInfo? = null

    override suspend fun fetchUserInfo(
        useCache: Boolean,
        deferPush: Boolean,
        getCurrentTimeMillis: () -> Long,
    ): UserInfo2 {
        // The start time is read before taking the lock, so a fetch that another caller finishes
        // while this one waits counts as newer. For example, a call starting at 1000 that waits
        // while another caller stores at 1005 reuses that result, but a cache stored at 990 is
        // never reused by it.
        val requestStartedAt = getCurrentTimeMillis()
        mutex.withLock {
            val currentCache = cache
            // キャッシュ有効条件:
            //   (a) useCache が指定されている
            //   (b) キャッシュが存在する
            //   (c) キャッシュ保存時刻 >= 呼び出し開始時刻（すでに新しめの応答が済んでいる）
            //   (d) 保存から CacheExpiry.INSTANCE.expiryMillis 以内
            if (useCache &&
                currentCache != null &&
                currentCache.timestamp >= requestStartedAt &&
                getCurrentTimeMillis() - currentCache.timestamp <= CacheExpiry.INSTANCE.expiryMillis
            ) {
                return currentCache.userInfo
            }

            val response = valnoRiaApi.getUserInfo().result
            val storeEntities = response.stores.map { it.toDbStoreEntity() }
            if (deferPush) {
                storeDao.pushDeferred(storeEntities)
            } else {
                storeDao.push(storeEntities)
            }
            val plainUserInfo = response.toModel()
            UserInfoPrefs.saveUserInfo(plainUserInfo)
            saveClientUserIdHash(AuthCookieHolder.authCookie, plainUserInfo.clientUserIdHash)
            // The timestamp is read after the network call and the saves, so callers queued behind
            // this fetch see a time at or after their own start.
            cache = CachedUserInfo(
                userInfo = plainUserInfo,
                timestamp = getCurrentTimeMillis(),
            )
            return plainUserInfo
        }
    }

    /**
     * Each clear is wrapped separately, so a failing prefs clear still lets the cookie clear run,
     * and the in-memory cache is dropped either way.
     */
    override suspend fun clearUserInfo(): Unit = mutex.withLock {
        runCatching { UserInfoPrefs.clear() }.onFailure {
            ServiceLocator.logger().e(it, "clearUserInfo: UserInfoPrefs.clear failed.")
            ServiceLocator.errorReporter().report(it)
        }
        runCatching { AuthCookieHolder.authCookie.clear() }.onFailure {
            ServiceLocator.logger().e(it, "clearUserInfo: authStorage.clear failed.")
            ServiceLocator.errorReporter().report(it)
        }
        cache = null
    }

    override suspend fun postUserInfo(taskCancelled: Boolean) {
        if (taskCancelled) return
        runCatching {
            valnoRiaApi.postUserInfo().requireSuccessful()
        }.onFailure {
            // Rethrown so coroutine cancellation still propagates; any other failure is only
            // logged and reported, and the caller never sees it.
            if (it is CancellationException) throw it
            Logger.d(it, "postUserInfo failed.")
            ServiceLocator.errorReporter().report(it)
        }
    }

    /**
     * DB 優先で店舗一覧を返す。DB の店舗が使えない場合は API から取得する。
     */
    override suspend fun loadStores(useCache: Boolean): List<Store> {
        if (useCache) {
            val cached = storeDao.pull()
            val first = cached.firstOrNull()
            // An empty table falls through to the network. The DB is used only when the first row
            // is not expired, no row is expired, and the mapper returns non-null.
            if (first != null &&
                !first.isExpired() &&
                cached.none { it.isExpired() }
            ) {
                cached.toStores()?.let { return it }
            }
        }
        // DB に用がない場合、および useCache=false の場合は毎回ネットワーク fetch する。
        return fetchUserInfo(false).stores
    }

    override suspend fun registerChannelTalkUserInfo() {
        valnoRiaApi.registerChannelTalkUserInfo().requireSuccessful()
    }

    /**
     * Pairs a result with the time it was stored, which the expiry and freshness checks in
     * fetchUserInfo compare against.
     */
    private class CachedUserInfo(val userInfo: UserInfo2, val timestamp: Long)
}
