/*
 * Status values, each bound to its lowercase JSON string by @Json.
 */
package jp.valnoria.infrastructure.api.request

import com.squareup.moshi.Json

enum class ApiStatus {
    @Json(name = "unused")
    UNUSED,
    @Json(name = "available")
    AVAILABLE,
    @Json(name = "unavailable")
    UNAVAILABLE
}
