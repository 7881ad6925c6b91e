package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonClass

/**
 * URLs that web views must not open; an absent key gives an empty list.
 */
@JsonClass(generateAdapter = true)
data class UrlBlacklist(
    val urls: List<String> = emptyList()
)
