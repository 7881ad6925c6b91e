/*
 * Keeps daily sales configuration in a local table in step with a remote settings API, and keeps
 * the auto-setting-change map in a timed cache. Lookups read the table first and fall back to
 * refreshEntries, which reloads every entry from the API when the stored rows are stale. Writes go
 * to the API, and notifyAutoSettingChange drops the cached map that fetchExistAutoSettingChanges
 * fills.
 */
package dailysales.setting.data

import app.cache.CacheExpiry
import app.cache.TimedCache
import app.domain.ServiceLocator
import jp.valnoria.feature.dailySalesSetting.api.DailySalesSettingApi
import jp.valnoria.feature.dailySalesSetting.api.DailySalesSettingAutoChange
import jp.valnoria.feature.dailySalesSetting.api.StoresConfigDailySalesForm
import jp.valnoria.infrastructure.api.commonEntity.WrapAkrCode
import jp.valnoria.infrastructure.api.commonEntity.WrapStoreList
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DailySalesConfigStoreImpl(
    private val dao: DailySalesConfigEntity.DailySalesConfigDao = ServiceLocator.koin.get(),
    private val api: DailySalesSettingApi = ServiceLocator.koin.get(),
    private val anyCache: TimedCache = ServiceLocator.koin.get()
) : DailyReportRepository {

    /**
     * Serializes refreshEntries so that concurrent callers do not fetch and sync the table at the
     * same time.
     */
    private val mutex = Mutex()

    override suspend fun getDailySalesConfig(akrCode: String, expiry: Long): DailySalesConfigEntity? {
        // The fallback passes false, so the cutoff is the current time and the API is almost
        // always called.
        return dao.updateOne(akrCode, expiry) ?: refreshEntries(false).firstOrNull { it.akrCode == akrCode }
    }

    override suspend fun saveConfig(entity: DailySalesConfigEntity) {
        // The API call comes first, so if it throws, the local table is left unchanged.
        api.postStoresConfigDailySales(StoresConfigDailySalesForm(listOf(entity)))
        dao.updateAll(listOf(entity))
    }

    override suspend fun notifyAutoSettingChange(akrCodes: List<String>) {
        val codes = akrCodes.filter { it.isNotBlank() }.ifEmpty { null } ?: return
        api.postStoresConfigReadDailySalesAutoSettingChange(
            WrapStoreList(codes.map { WrapAkrCode(it) })
        )
        // Removes the same key that fetchExistAutoSettingChanges uses, so its next call goes to
        // the API.
        anyCache.remove("getExistOfDailySalesAutoSettingChange")
    }

    override suspend fun refreshEntries(useCache: Boolean): List<DailySalesConfigEntity> = mutex.withLock {
        // Stored entries refreshed before this time are considered stale
        val cutoff = if (useCache) {
            System.currentTimeMillis() - CacheExpiry.INSTANCE.expiryMillis
        } else {
            System.currentTimeMillis()
        }

        val cached = dao.loadSince(0)
        val oldestRefresh = cached.minOfOrNull { entity -> entity.cacheTime }

        // The oldest cacheTime decides freshness. For example, with now at 1,000,000 and an expiry
        // of 60,000, the cutoff is 940,000, so an oldest value of 950,000 returns the stored rows.
        // An empty table gives null and always fetches.
        if (oldestRefresh != null && oldestRefresh >= cutoff) {
            return@withLock cached
        }

        val response = api.getStoresConfigDailySales()
        val entities = response.result.configDailySalesList.map { info ->
            DailySalesConfigEntity(
                akrCode = info.akrCode,
                dataImportType = info.dataImportType,
                cacheTime = System.currentTimeMillis()
            )
        }
        dao.sync(entities)
        return@withLock entities
    }

    private companion object {
        private const val GET_EXIST_OF_DAILY_SALES_AUTO_SETTING_CHANGE = "getExistOfDailySalesAutoSettingChange"
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchExistAutoSettingChanges(
        akrCodes: List<String>,
        useCache: Boolean
    ): Map<String, DailySalesSettingAutoChange> {
        val codes = akrCodes.filter { it.isNotBlank() }.ifEmpty { null } ?: return emptyMap()
        val cached = (if (useCache) {
            anyCache.get(Map::class.java, GET_EXIST_OF_DAILY_SALES_AUTO_SETTING_CHANGE, false, CacheExpiry.INSTANCE.expiryMillis)
        } else {
            null
        }) as Map<String, DailySalesSettingAutoChange>? ?: emptyMap()

        // Without cache the map is empty and codes is non-empty, so this is false and the API is
        // called.
        val hasAll = codes.all { cached.containsKey(it) }
        if (hasAll) return cached

        val response = api.getExistOfDailySalesAutoSettingChange()
        // Holds every store in the response, not only the requested codes, and a later akrCode
        // replaces an earlier duplicate.
        val mapped = response.result.storeList.associateBy { it.akrCode }
        anyCache.put(GET_EXIST_OF_DAILY_SALES_AUTO_SETTING_CHANGE, mapped)
        return mapped
    }
}
