/*
 * Response wrapper with the same status fields as Envelope but no result.
 */
package jp.valnoria.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvelopeWithoutResult(
    val message: String?,
    val respondedAt: String,
    val returnCode: String,
    val title: String?,
)
