package jp.valnoria.feature.dailySalesSetting.api

import com.squareup.moshi.JsonClass
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity

/**
 * Body of POST /core/v2/stores/config/daily_sales.
 */
@JsonClass(generateAdapter = true)
data class StoresConfigDailySalesForm(
    val configDailySalesList: List<DailySalesConfigEntity>
)
