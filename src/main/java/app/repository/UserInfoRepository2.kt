package app.repository

import app.android.ext.Clock
import jp.valnoria.domain.model.Store
import app.batch.UserInfo2

/**
 * The signed-in user and the stores the user may see: fetched from the server, kept in memory
 * and in local storage.
 */
interface UserInfoRepository2 {
    /**
     * With [useCache], an answer saved since this call began and within the cache expiry is
     * reused. [deferPush] stores the stores without clearing the table first.
     */
    suspend fun fetchUserInfo(
        useCache: Boolean,
        deferPush: Boolean = false,
        getCurrentTimeMillis: () -> Long = { Clock.now() },
    ): UserInfo2

    suspend fun clearUserInfo()

    suspend fun postUserInfo(taskCancelled: Boolean)

    suspend fun loadStores(useCache: Boolean): List<Store>

    suspend fun registerChannelTalkUserInfo()
}
