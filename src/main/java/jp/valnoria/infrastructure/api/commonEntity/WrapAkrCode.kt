package jp.valnoria.infrastructure.api.commonEntity

import com.squareup.moshi.JsonClass

/**
 * Wraps a single required akrCode string; Moshi generates its JSON adapter.
 */
@JsonClass(generateAdapter = true)
data class WrapAkrCode(
    val akrCode: String
)
