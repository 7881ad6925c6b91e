/*
 * Wraps the costItems list of DailyReportCostItem; Moshi generates its JSON adapter.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DailyReportCostItemPostResult(
  public val costItems: List<DailyReportCostItem>,
)
