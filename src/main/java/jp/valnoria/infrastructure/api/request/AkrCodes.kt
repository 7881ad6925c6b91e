/*
 * Request body carrying a required akrCodes list of strings for Moshi.
 */
package jp.valnoria.infrastructure.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AkrCodes(
    val akrCodes: List<String>
)
