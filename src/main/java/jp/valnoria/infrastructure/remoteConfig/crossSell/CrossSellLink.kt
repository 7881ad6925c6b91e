/*
 * Holds labelText and lpTitle, both required non-null strings when read from JSON.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrossSellLink
internal constructor(
    val labelText: String,
    val lpTitle: String,
)
