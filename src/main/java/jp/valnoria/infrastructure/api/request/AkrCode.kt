/*
 * Request body carrying one required akrCode string, serialized through Moshi.
 */
package jp.valnoria.infrastructure.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AkrCode(
     val akrCode: String
)
