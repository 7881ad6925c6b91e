/*
 * Request body whose Moshi adapter is generated, in which orderRateBudget alone may be null.
 */
package jp.valnoria.infrastructure.api.request.focusmenureport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalraDorReportConfigPost(
    val akrCode: String,
    val isValid: Boolean,
    val menuGroupName: String,
    val orderRateBudget: Long?,
    val menuIds: List<String>,
)
