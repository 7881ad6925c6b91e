/*
 * Holds an optional status that defaults to null when the JSON omits it.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusResult(
  @Json(name = "status")
  val status: String? = null
)
