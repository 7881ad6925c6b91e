package dailysales.setting.data

import jp.valnoria.feature.dailySalesSetting.api.DailySalesSettingAutoChange
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity

/**
 * Daily sales data source settings per store (table daily_sales_config, /core/v2/stores/config/daily_sales)
 * and the notices of settings the server changed by itself. DailySalesConfigStoreImpl is the one implementation.
 */
interface DailyReportRepository {
    /** The store's config stored at or after [expiry]; else read again from the server. */
    suspend fun getDailySalesConfig(akrCode: String, expiry: Long): DailySalesConfigEntity?

    suspend fun saveConfig(entity: DailySalesConfigEntity)

    suspend fun notifyAutoSettingChange(akrCodes: List<String>)

    suspend fun refreshEntries(useCache: Boolean): List<DailySalesConfigEntity>

    suspend fun fetchExistAutoSettingChanges(akrCodes: List<String>, useCache: Boolean): Map<String, DailySalesSettingAutoChange>
}
