/*
 * Moshi-parsed wrapper whose storeBudget JSON field carries one yearly store budget.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultStoreBudgetYearly(
    @Json(name = "storeBudget")
    val storeBudget: StoreBudgetYearly,
)
