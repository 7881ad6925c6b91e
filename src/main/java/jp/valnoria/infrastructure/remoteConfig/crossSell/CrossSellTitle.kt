/*
 * Holds an optional lpTitle, which defaults to null when absent.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonClass

/**
 * クロスセルのタイトル
 */
@JsonClass(generateAdapter = true)
data class CrossSellTitle
internal constructor(val lpTitle: String? = null)
