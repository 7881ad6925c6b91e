/*
 * Holds the dispCategories and nodispCategories string lists read from JSON.
 */
package jp.valnoria.infrastructure.api.itemAnalysis

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuCategoryList(
    val dispCategories: List<String>,
    val nodispCategories: List<String>
)
