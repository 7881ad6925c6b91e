/*
 * One named summary item plus a flag for whether it is visible.
 */
package jp.valnoria.infrastructure.api.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSummaryItemV1(
    val item: String,
    val visible: Boolean,
)
