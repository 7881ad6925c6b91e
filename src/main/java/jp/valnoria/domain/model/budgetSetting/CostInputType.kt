/*
 * Says whether a cost is entered as a sales ratio or as a money amount, carried in JSON as "0" or
 * "1".
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CostInputType(private val value: String) {
    /** 割合 */
    @Json(name = "0")
    SALES_RATIO("0"),
    /** 金額 */
    @Json(name = "1")
    MONEY_AMOUNT("1"),
}
