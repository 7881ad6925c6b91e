/*
 * A banner entry with a title, a URL and an aspect ratio, decoded by CrossSellBannerJsonAdapter.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrossSellBanner(
    val title: String,
    val url: String,
    val aspectRatio: Double,
)
