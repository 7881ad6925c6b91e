/*
 * Holds the single required BasicSettings object; Moshi generates its adapter.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicSettingsResult(
    val basicSetting: BasicSettings
)
