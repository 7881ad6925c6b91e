/*
 * Carries the average dinner, lunch, outside and total sales for one weekday, identified by an Int
 * dayOfWeek; no field has a default, so the adapter requires every one.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DayOfWeekAvgSales(
    /** 夜平均売上 */
    @Json(name = "avgDinnerSales")
    val avgDinnerSales: Long,
    /** 昼平均売上 */
    @Json(name = "avgLunchSales")
    val avgLunchSales: Long,
    /** 外部平均売上 */
    @Json(name = "avgOutsideSales")
    val avgOutsideSales: Long,
    /** 平均売上 */
    @Json(name = "avgSales")
    val avgSales: Long,
    /** 曜日 */
    @Json(name = "dayOfWeek")
    val dayOfWeek: Int,
)
