package app.repository

import Ea.m_2
import cache.TimedCache
import clock.now
import app.database.dao.SyncSource
import database.SummaryDatabase
import domain.StoreRepository
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.request.AkrCodes
import jp.valnoria.infrastructure.api.request.AssignedStoreSetting
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mapper.toEntities
import mapper.toStore
import mapper.toStores
import mapper.toSummaries
import rx.await
import app.collections.ProviderPair

internal class AssignedStoreRepository(
        private val valnoRiaApi: ValnoRiaApi,
        private val storeDao: SyncSource,
        private val summaryDatabase: SummaryDatabase,
        private val schedulerProvider: ProviderPair,
        private val timedCache: TimedCache,
) : StoreRepository {
    override fun getStoreSummaries() =
        getCachedAssignedStores().e { stores ->
            val assignedStoreList = stores.filter { it.isAssignedStore }.map { it.akrCode }
            loadSummaries(assignedStoreList)
        }

    override fun getStore(akrCode: String): m_2<Store> {
        return m_2.f { findStoreEntity(akrCode) }
            .m(schedulerProvider.second)
            .i { it.toStore() }
    }

    private fun findStoreEntity(akrCode: String) = storeDao.getEntity(akrCode)

    override suspend fun areStoresCached(stores: Set<String>): Boolean {
        // Keyed by code for lookups. An empty input set always yields true.
        val cachedStoreList = storeDao.pull().associateBy { it.akrCode }
        return stores.all { cachedStoreList.containsKey(it) }
    }

    override fun getCachedAssignedStores(): m_2<List<Store>> {
        // On a miss, reloadAssignedStores fetches the list and refills this key.
        return (timedCache.get(ASSIGNED_STORES_RESULT_KEY) as List<Store>?)?.let { m_2.h(it) } ?: reloadAssignedStores()
    }
    override fun refreshAssignedStores(): m_2<List<Store>> {
        // clear() empties the whole cache, not only this key, unlike clearAssignedStoresCache.
        timedCache.clear()
        return valnoRiaApi
                .getAssignedStores()
                .i { it.result.assignedStores }
                .e { assignedStores ->
                    storeDao.getStore().i { allStores ->
                        val result = allStores.toStores().map {
                            it.copy(isAssignedStore = assignedStores.contains(it.akrCode))
                        }.sortedBy { it.storeName }
                        // Only the assigned stores are cached, while the returned list holds every
                        // store. Later readers of this key get the same shape as from
                        // reloadAssignedStores.
                        val cache = allStores.toStores().filter { assignedStores.contains(it.akrCode) }
                        timedCache.put(ASSIGNED_STORES_RESULT_KEY, cache)
                        result
                    }
                }
    }

    override fun reloadAssignedStores(): m_2<List<Store>> {
        timedCache.clear()
        return valnoRiaApi
                .getAssignedStores()
                .i { it.result.assignedStores }
                .e { assignedStores ->
                    storeDao.getStore().i { allStores ->
                        val list = allStores.toStores().filter { it.akrCode in assignedStores }
                        timedCache.put(ASSIGNED_STORES_RESULT_KEY, list)
                        list
                    }
                }
    }

    override suspend fun fetchAssignedStores(): Pair<List<Store>, Long> {
        timedCache.clear()
        val response = valnoRiaApi.getAssignedStores().await(schedulerProvider)
        val respondedAt = response.respondedAt.toLong()
        // A set keeps the membership test per store constant-time.
        val assignedStores = response.result.assignedStores.toSet()
        val stores = storeDao.getStore().await(schedulerProvider).toStores().filter { it.akrCode in assignedStores }
        timedCache.put(ASSIGNED_STORES_RESULT_KEY, stores)
        // The server's response time is returned with the stores.
        return stores to respondedAt
    }

    override fun clearAssignedStoresCache() {
        timedCache.remove(ASSIGNED_STORES_RESULT_KEY)
    }

    override fun saveAssignedStores(stores: List<Store>): m_2<List<String>> =
        valnoRiaApi
            .postAssignedStores(AssignedStoreSetting(stores.filter { it.isAssignedStore }.map { it.akrCode }))
            .d {
                storeDao.pushDeferred(stores.toEntities())
                // The cached list no longer matches what was saved, so the next read reloads it.
                timedCache.remove(ASSIGNED_STORES_RESULT_KEY)
            }
            .i { it.result.assignedStores }

    override fun getAllStores(): m_2<List<Store>> {
        return storeDao.getStore().i { it.toStores() }
    }

    private val mutex = Mutex()
    override suspend fun loadAssignedStores(scheduler: ProviderPair, overwrite: Boolean): List<Store> {
        val startTime = now()
        // The lock serializes loads, so a caller that waits behind another load checks the cache
        // written by that load before calling the API itself.
        return mutex.withLock {
            val cached = timedCache.getDataAndAge(ASSIGNED_STORES_RESULT_KEY)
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
            val stores = storeDao.getStore()
                    .await(scheduler)
                    .toStores()
                    .filter { it.akrCode in assignedStores }
                    .map { it.copy(isAssignedStore = true) }
                    .also { timedCache.put(ASSIGNED_STORES_RESULT_KEY, it) }
            stores
        }
    }

    fun loadSummaries(akrCodes: List<String>) =
            saveSummaries(akrCodes).c(summaryDatabase.getSummaries().i { it.toSummaries() })

    private fun saveSummaries(akrCodeList: List<String>) =
            valnoRiaApi
                    .getStoresSummaries(AkrCodes(akrCodeList))
                    .d { summaryDatabase.save(it.result) }
                    .g()

    companion object{
        private const val ASSIGNED_STORES_RESULT_KEY = "assignedStores"
    }
}
