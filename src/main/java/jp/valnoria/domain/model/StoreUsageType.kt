/*
 * Three usage types for a store, each paired with a fixed string code.
 */
package jp.valnoria.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class StoreUsageType(val code: String) {
    NONE("0"),

    LAST_YEAR("1"),

    LAST_MONTH("2")
}
