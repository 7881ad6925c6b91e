/*
 * Moshi-serialized body holding one required akrCodes list of strings.
 */
package jp.valnoria.infrastructure.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignedStoreSetting(
        val akrCodes: List<String>
)
