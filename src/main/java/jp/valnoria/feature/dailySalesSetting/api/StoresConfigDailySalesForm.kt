/*
 * Wraps DailySalesConfigEntity database entities in a list, serialized by a generated Moshi
 * adapter.
 */
package jp.valnoria.feature.dailySalesSetting.api

import com.squareup.moshi.JsonClass
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity

@JsonClass(generateAdapter = true)
data class StoresConfigDailySalesForm(
    val configDailySalesList: List<DailySalesConfigEntity>
)
