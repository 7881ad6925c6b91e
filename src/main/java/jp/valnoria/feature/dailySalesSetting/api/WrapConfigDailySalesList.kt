/*
 * Wraps one configDailySalesList value of any type T for JSON.
 */
package jp.valnoria.feature.dailySalesSetting.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WrapConfigDailySalesList<T>(
    val configDailySalesList: T,
)
