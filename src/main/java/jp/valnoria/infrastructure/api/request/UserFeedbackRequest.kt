/*
 * Holds a nullable akrCode and a non-null contents string.
 */
package jp.valnoria.infrastructure.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFeedbackRequest(
    val akrCode: String?,
    val contents: String,
)
