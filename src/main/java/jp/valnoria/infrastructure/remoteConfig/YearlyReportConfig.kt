/*
 * Holds two remote-config strings that Moshi decodes through YearlyReportConfigJsonAdapter.
 */
package jp.valnoria.infrastructure.remoteConfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YearlyReportConfig(
    val iamLiveEventName: String,
    val readMarkValue: String,
)
