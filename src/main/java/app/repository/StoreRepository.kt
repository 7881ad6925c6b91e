package app.repository

import app.batch.SummaryWithStore
import app.collections.ProviderPair
import io.reactivex.rxjava3.core.Single
import jp.valnoria.domain.model.Store

/**
 * The user's stores and which of them are assigned (shown), with their sales summaries.
 */
interface StoreRepository {
    fun getStoreSummaries(): Single<List<SummaryWithStore>>

    fun getStore(akrCode: String): Single<Store>

    suspend fun areStoresCached(stores: Set<String>): Boolean

    fun getCachedAssignedStores(): Single<List<Store>>

    fun refreshAssignedStores(): Single<List<Store>>

    fun reloadAssignedStores(): Single<List<Store>>

    /** The assigned stores and the server's response time. */
    suspend fun fetchAssignedStores(): Pair<List<Store>, Long>

    fun clearAssignedStoresCache()

    fun saveAssignedStores(stores: List<Store>): Single<List<String>>

    fun getAllStores(): Single<List<Store>>

    suspend fun loadAssignedStores(scheduler: ProviderPair, overwrite: Boolean): List<Store>
}
