/*
 * Pairs the banner image and reading strings with nested CrossSellData, and @Keep protects it from
 * code shrinking.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CrossSellBannerAndModalParams(
    val bannerImage: String,
    val bannerReading: String,
    val modalParams: CrossSellData,
)
