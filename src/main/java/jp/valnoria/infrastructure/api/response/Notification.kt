/*
 * Holds one notification entry. Every field is required except payload, which is nullable and is
 * null when the key is absent.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import app.collections.Arguments

@JsonClass(generateAdapter = true)
data class Notification(
    val category: String,
    val clientUserId: String,
    val isMarkedRead: Boolean,
    val isMarkedViewed: Boolean,
    val notificationId: String,
    val timestamp: OffsetDateTime,
    val payload: Arguments? = null
)
