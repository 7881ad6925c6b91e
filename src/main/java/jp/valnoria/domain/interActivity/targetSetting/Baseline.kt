/*
 * Pairs a baseline kind with a sales figure, read and written as JSON.
 */
package jp.valnoria.domain.interActivity.targetSetting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Baseline(
    val type: BaselineType,
    val sales: Long,
)
