/*
 * Holds four required boolean flags that Moshi's matching adapter reads from and writes to JSON.
 */
package jp.valnoria.domain.model.groupconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupConfigCardStatus(
    val isAnyAllowedCard: Boolean,
    val isContracted: Boolean,
    var isRepresentativeClientUser: Boolean,
    val isRequestSettings: Boolean,
)
