package jp.valnoria.feature.dailySalesSetting.api

import com.squareup.moshi.JsonClass
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity

<<<<<<< HEAD
/**
 * Body of POST /core/v2/stores/config/daily_sales.
 */
=======
>>>>>>> main
@JsonClass(generateAdapter = true)
data class StoresConfigDailySalesForm(
    val configDailySalesList: List<DailySalesConfigEntity>
)
