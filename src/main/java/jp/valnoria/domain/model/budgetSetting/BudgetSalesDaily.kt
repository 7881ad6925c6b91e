/*
 * Holds one business day's dinner, lunch, outside and total sales, plus an optional
 * national-holiday flag, mapped to JSON by a generated Moshi adapter.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Only isNationalHoliday has a default (null), so JSON may omit that key, but the date and the
 * four amounts must be present.
 */
@JsonClass(generateAdapter = true)
data class BudgetSalesDaily(
    /** 営業日 */
    @Json(name = "businessDate")
    val businessDate: LocalDate,
    /** 夜売上 */
    @Json(name = "dinnerSales")
    val dinnerSales: Long,
    /** 昼売上 */
    @Json(name = "lunchSales")
    val lunchSales: Long,
    /** 外部売上 */
    @Json(name = "outsideSales")
    val outsideSales: Long,
    /** 売上合計 */
    @Json(name = "sales")
    val sales: Long,
    /** 祝日フラグ */
    @Json(name = "isNationalHoliday")
    val isNationalHoliday: Boolean? = null,
)
