/*
 * Carries everything a store summary detail view needs as one value. segmentedTabType is the only
 * var, so the selected tab can change on an existing instance.
 */
package app.sales.topics

import app.batch.BatchDate
import app.model.MonthlySummary
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig

data class StoreSummaryDetailDto(
    val storeName: String,
    val isDisabled: Boolean,
    val monthlySummary: MonthlySummary,
    val batchDate: BatchDate,
    val isClosed: Boolean,
    var segmentedTabType: SalesTopicsViewModel.SalesType,
    val crossSell: CrossSellConfig.StoreSummaryDetailCrossSell?,
    val dailySalesConfig: DailySalesConfigEntity?,
    val isSalesVisible: Boolean
) {
    /**
     * Prints only storeName followed by an ellipsis, so logs never show the other fields.
     */
    override fun toString(): String = "StoreSummaryDetailDto(storeName=$storeName,\u2026)"
}
