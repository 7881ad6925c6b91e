/*
 * Generic wrapper holding one analysisTagGroup value of any type T.
 */
package jp.valnoria.infrastructure.api.itemAnalysis

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WrapAnalysisTagGroup<T>(
        val analysisTagGroup: T
)
