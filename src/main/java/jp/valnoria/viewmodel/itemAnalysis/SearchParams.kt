/*
 * Holds the filters of an item analysis search: code, visit time and tag group lists, a business
 * date span, the checked categories and display options. ItemAnalysisDto carries it as
 * searchParams.
 */
package jp.valnoria.viewmodel.itemAnalysis

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class SearchParams(
    val akrCodes: List<String>,
    val visitTimeTypes: List<String>,
    val analysisTagGroup: List<String>,
    /** 対象期間. null を含まない */
    val businessDateFrom: LocalDate,
    val businessDateTo: LocalDate,
    /** 選択されているもの（チェックが入っているもの）. */
    val categories: Set<String>,
    /** 「すべて選択」項目が選択されているか. */
    val isSelectAllCategories: Boolean,
    // === 表示項目のオプション ===
    val includesFreeMenu: Boolean,
    val includesUndefinedCategory: Boolean,
    /** 集計タイプ */
    val analysisType: String?,
)
