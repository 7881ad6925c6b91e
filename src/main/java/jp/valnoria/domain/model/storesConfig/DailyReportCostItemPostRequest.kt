/*
 * Wraps a list of DailyReportCostItemForm under costItems; Moshi generates its adapter.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DailyReportCostItemPostRequest(
  public val costItems: List<DailyReportCostItemForm>,
)
