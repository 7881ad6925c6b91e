/*
 * Holds one day's budget ratio as text, paired with its businessDate; Moshi generates the JSON
 * adapter.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class SalesBudgetRatioDaily(
    @Json(name = "budgetRatio")
    val budgetRatio: String,
    @Json(name = "businessDate")
    val businessDate: LocalDate,
)
