/*
 * Wraps one required GroupConfigCardStatus; Moshi generates its JSON adapter.
 */
package jp.valnoria.domain.model.groupconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupConfigCardStatusResult(
    val cardStatus: GroupConfigCardStatus
)
