/*
 * Holds a GroupedNotifications under the single JSON key groupedNotifications.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WrapGroupedNotifications(
    val groupedNotifications: GroupedNotifications
)
