/*
 * Two transition kinds, each carrying a lowercase string value, with no generated adapter.
 */
package jp.valnoria.infrastructure.deepLink

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AdjustTransitionType(val value: String) {

    DEEPLINK("deeplink"),

    DEFERRED("deferred"),
}
