/*
 * A Moshi-parsed response that pairs a client user ID with its assigned store strings.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignedStores(
    val clientUserId: String,
    val assignedStores: List<String>
)
