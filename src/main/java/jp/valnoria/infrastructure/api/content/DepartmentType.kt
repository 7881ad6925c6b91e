/*
 * Department kinds, read and written as the JSON strings "01" and "02".
 */
package jp.valnoria.infrastructure.api.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DepartmentType {
    @Json(name = "01") HEADQUARTERS,
    @Json(name = "02") BRANCH,
}
