/*
 * Generic one-field envelope that carries a value under "summariesItem".
 */
package jp.valnoria.infrastructure.api.content

import com.squareup.moshi.JsonClass

// {
//      "summariesItem": "[1, 2, 3, 4, 5]"
// }
@JsonClass(
    generateAdapter = true,
)
data class WrapSummariesItem<T>(
    val summariesItem: T,
)
