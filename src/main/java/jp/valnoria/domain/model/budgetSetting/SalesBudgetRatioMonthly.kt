/*
 * Holds one month's budget ratio as text, paired with its yearMonth; Moshi generates the JSON
 * adapter.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.YearMonth

@JsonClass(generateAdapter = true)
data class SalesBudgetRatioMonthly(
    @Json(name = "budgetRatio")
    val budgetRatio: String,
    @Json(name = "yearMonth")
    val yearMonth: YearMonth,
)
