/*
 * Generic response wrapper: status strings, optional message and title, and a typed result.
 */
package jp.valnoria.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Envelope<T>(
    val message: String?,
    val respondedAt: String,
    val returnCode: String,
    val title: String?,
    var result: T,
)
