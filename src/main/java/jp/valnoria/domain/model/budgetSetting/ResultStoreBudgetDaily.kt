/*
 * Wraps a single StoreBudgetDaily in a JSON object under the key storeBudget.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultStoreBudgetDaily(
    @Json(name = "storeBudget")
    val storeBudget: StoreBudgetDaily,
)
