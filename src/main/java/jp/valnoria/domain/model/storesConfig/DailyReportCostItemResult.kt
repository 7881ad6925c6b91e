/*
 * Pairs the cost item list with a configured flag; JSON must carry both.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DailyReportCostItemResult(
  public val costItems: List<DailyReportCostItem>,
  public val isConfigured: Boolean,
)
