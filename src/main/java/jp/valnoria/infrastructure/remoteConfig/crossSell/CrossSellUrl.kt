/*
 * Holds a required url and an optional text that defaults to null.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonClass

/**
 * クロスセルのURL
 */
@JsonClass(generateAdapter = true)
data class CrossSellUrl
internal constructor(
    val url: String,
    val text: String? = null,
)
