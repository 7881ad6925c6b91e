/*
 * Summary item with its visibility flag and whether it is the default.
 */
package jp.valnoria.infrastructure.api.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSummaryItemV2(
    val item: String,
    val visible: Boolean,
    val isDefault: Boolean,
)
