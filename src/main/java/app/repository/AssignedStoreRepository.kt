/*
 * Keeps the user's assigned stores by fetching assigned store codes from the API and matching them
 * against every store held by storeDao. The matched list is cached in timedCache under one shared
 * key. getCachedAssignedStores serves that cached list and reloads it when the entry is absent,
 * and getStoreSummaries builds on it to fetch, save and then observe summaries. Most fetch paths
 * clear the whole cache before fetching, while saveAssignedStores and clearAssignedStoresCache
 * drop only the key. A Mutex lets only one loadAssignedStores call reach the API at a time.
 */
package app.repository

import io.reactivex.rxjava3.core.Single
import app.cache.TimedCache2
import app.android.ext.Clock.now
import app.database.dao.SyncSource
import app.repository2.SummaryDatabase
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.request.AkrCodes
import jp.valnoria.infrastructure.api.request.AssignedStoreSetting
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.mapper.toEntities
import app.mapper.toStore
import app.mapper.toStores
import app.mapper.toSummaries
import rx.await
import app.collections.ProviderPair

internal class AssignedStoreRepository(
        private val valnoRiaApi: ValnoRiaApi,
        private val storeDao: SyncSource,
        private val summaryDatabase: SummaryDatabase,
        private val schedulerProvider: ProviderPair,
        private val timedCache: TimedCache2<String, Any>,
) : StoreRepository {
    /**
     * Only stores flagged isAssignedStore are kept, so cached stores A (assigned) and B (not) lead
     * to a summary request for A's code alone.
     */
    override fun getStoreSummaries() =
        getCachedAssignedStores().flatMap { stores ->
            val assignedStoreList = stores.filter { it.isAssignedStore }.map { it.akrCode }
            loadSummaries(assignedStoreList)
        }

    override fun getStore(akrCode: String): Single<Store> {
        // fromCallable defers the DAO read until subscription, and subscribeOn moves it onto the
        // IO scheduler instead of the caller's thread.
        return Single.fromCallable { findStoreEntity(akrCode) }
            .subscribeOn(schedulerProvider.ioScheduler)
            .map { it.toStore() }
    }

    private fun findStoreEntity(akrCode: String) = storeDao.getEntity(akrCode)

    /**
     * Builds an akrCode lookup over every locally stored entity, so any requested code absent from
     * the DAO gives false; an empty set gives true.
     */
    override suspend fun areStoresCached(stores: Set<String>): Boolean {
        val cachedStoreList = storeDao.pull().associateBy { it.akrCode }
        return stores.all { cachedStoreList.containsKey(it) }
    }

    override fun getCachedAssignedStores(): Single<List<Store>> {
        // On a cache miss this falls through to reloadAssignedStores, which clears the whole cache
        // and makes a network call.
        return (timedCache.get(ASSIGNED_STORES_RESULT_KEY, null) as List<Store>?)?.let { Single.just(it) } ?: reloadAssignedStores()
    }
    override fun refreshAssignedStores(): Single<List<Store>> {
        // clear() drops every cache entry, not only the assigned-stores key.
        timedCache.clear()
        return valnoRiaApi
                .getAssignedStores()
                .map { it.result.assignedStores }
                .flatMap { assignedStores ->
                    storeDao.store.map { allStores ->
                        val result = allStores.toStores().map {
                            // The returned list holds every local store, flagged and sorted by
                            // name, but the cache receives only the assigned subset taken from a
                            // fresh toStores() call.
                            it.copy(isAssignedStore = assignedStores.contains(it.akrCode))
                        }.sortedBy { it.storeName }
                        val cache = allStores.toStores().filter { assignedStores.contains(it.akrCode) }
                        timedCache.put(ASSIGNED_STORES_RESULT_KEY, cache)
                        result
                    }
                }
    }

    override fun reloadAssignedStores(): Single<List<Store>> {
        timedCache.clear()
        return valnoRiaApi
                .getAssignedStores()
                .map { it.result.assignedStores }
                .flatMap { assignedStores ->
                    storeDao.store.map { allStores ->
                        val list = allStores.toStores().filter { it.akrCode in assignedStores }
                        timedCache.put(ASSIGNED_STORES_RESULT_KEY, list)
                        list
                    }
                }
    }

    override suspend fun fetchAssignedStores(): Pair<List<Store>, Long> {
        timedCache.clear()
        val response = valnoRiaApi.getAssignedStores().await(schedulerProvider)
        // The response time is returned next to the stores so the caller can tell when the
        // assignment was read.
        val respondedAt = response.respondedAt.toLong()
        // A set makes each akrCode membership check during filtering a hash lookup.
        val assignedStores = response.result.assignedStores.toSet()
        val stores = storeDao.store.await(schedulerProvider).toStores().filter { it.akrCode in assignedStores }
        timedCache.put(ASSIGNED_STORES_RESULT_KEY, stores)
        return stores to respondedAt
    }

    override fun clearAssignedStoresCache() {
        timedCache.remove(ASSIGNED_STORES_RESULT_KEY)
    }

    /**
     * Only flagged stores are posted; after success all given stores, flagged or not, are pushed
     * to the DAO and the cached entry is dropped so the next read refetches.
     */
    override fun saveAssignedStores(stores: List<Store>): Single<List<String>> =
        valnoRiaApi
            .postAssignedStores(AssignedStoreSetting(stores.filter { it.isAssignedStore }.map { it.akrCode }))
            .doOnSuccess {
                storeDao.pushDeferred(stores.toEntities())
                timedCache.remove(ASSIGNED_STORES_RESULT_KEY)
            }
            .map { it.result.assignedStores }

    override fun getAllStores(): Single<List<Store>> {
        return storeDao.store.map { it.toStores() }
    }

    private val mutex = Mutex()
    override suspend fun loadAssignedStores(scheduler: ProviderPair, overwrite: Boolean): List<Store> {
        val startTime = now()
        // The lock serializes concurrent callers, so a caller that waited may then find the list
        // cached by the one before it.
        return mutex.withLock {
            val cached = timedCache.getDataAndAge(ASSIGNED_STORES_RESULT_KEY, null)
            if (cached != null) {
                val (cache, timestamp) = cached
                // Return the cached stores without calling the API
                if (overwrite || timestamp <= now() - startTime) {
                    return@withLock cache as List<Store>
                }
            }
            val assignedStores = valnoRiaApi
                    .getAssignedStores()
                    .await(scheduler)
                    .result.assignedStores.toSet()
            // Each matched store is forced to isAssignedStore = true before it is cached and
            // returned.
            val stores = storeDao.store
                    .await(scheduler)
                    .toStores()
                    .filter { it.akrCode in assignedStores }
                    .map { it.copy(isAssignedStore = true) }
                    .also { timedCache.put(ASSIGNED_STORES_RESULT_KEY, it) }
            stores
        }
    }

    /**
     * andThen subscribes to the database stream only after the save completes, so a failed API
     * call ends the stream with that error.
     */
    fun loadSummaries(akrCodes: List<String>) =
            saveSummaries(akrCodes).andThen(summaryDatabase.observeSummaries().map { it.toSummaries() })

    private fun saveSummaries(akrCodeList: List<String>) =
            valnoRiaApi
                    .getStoresSummaries(AkrCodes(akrCodeList))
                    .doOnSuccess { summaryDatabase.save(it.result) }
                    .ignoreElement()

    companion object{
        // Every read, write and removal in this class goes through this single key.
        private const val ASSIGNED_STORES_RESULT_KEY = "assignedStores"
    }
}
