/*
 * A status enum that Moshi reads and writes as lowercase JSON strings such as "available".
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.Json

enum class ApiStatus {
    @Json(name = "unused")
    UNUSED,

    @Json(name = "available")
    AVAILABLE,

    @Json(name = "unavailable")
    UNAVAILABLE,
}
