/*
 * Pairs an akrCode with the isRegiChange flag; the JSON requires both fields.
 */
package jp.valnoria.feature.dailySalesSetting.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailySalesSettingAutoChange(
    val akrCode: String,
    val isRegiChange: Boolean,
)
