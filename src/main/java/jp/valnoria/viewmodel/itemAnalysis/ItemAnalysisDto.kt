/*
 * Serializable item analysis state: update time, shown and unshown categories, search filters, the
 * widest selectable range, period choices and the current selection.
 */
package jp.valnoria.viewmodel.itemAnalysis

import com.squareup.moshi.JsonClass
import app.datefilter.DateRange

@JsonClass(generateAdapter = true)
data class ItemAnalysisDto(
    val updatedAt: Long,
    val categoriesShown: List<String>,
    val categoriesUnshown: List<String>,
    val searchParams: SearchParams,
    /** 選択できる期間の最大. */
    val periodMax: DateRange,
    val periodChoices: List<Pair<PeriodType, DateRange>>,
    val selectedPeriod: Pair<PeriodType, DateRange>,
)
