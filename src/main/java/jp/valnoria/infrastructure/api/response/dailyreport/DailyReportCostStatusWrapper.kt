/*
 * Models a daily-report cost status response: the wrapper holds one DailyReportCostStatus keyed by
 * akrCode and businessDate, with cost and custom-item lists, three use flags, and three nullable
 * blocks for realtime shift, manual input and aircard figures. Only the wrapper is marked for a
 * Moshi-generated adapter.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import jp.valnoria.infrastructure.api.response.ApiStatus

@JsonClass(generateAdapter = true)
data class DailyReportCostStatusWrapper(
    val costStatus: DailyReportCostStatus,
) {
    /**
     * costs and customItems default to empty lists when the arguments are omitted, and each of the
     * three nested blocks may be null on its own.
     */
    data class DailyReportCostStatus(
        val akrCode: String,
        val businessDate: LocalDate,
        val costs: List<Cost> = listOf(),
        val customItems: List<CustomItem> = listOf(),
        val isShiftUse: Boolean, // 詳細画面シフト使用フラグ
        val isLunchUse: Boolean, // 詳細画面ランチ夜使用フラグ
        val isOutsideUse: Boolean, // 詳細画面内外使用フラグ
        val realtimeShift: RealtimeShift?,
        val manualInput: ManualInput?,
        val aircardInfo: AircardInfo?,
    ) {
        data class RealtimeShift(
            val shiftLaborCost: Long,
            val isIncomplete: Boolean,
            val shiftApiStatus: ApiStatus,
        )

        /**
         * costTaxExcluded is nullable, so a cost item can be listed with no amount.
         */
        data class Cost(
            val costItemId: String,
            val costItemName: String,
            val costTaxExcluded: Long?,
            val costCategoryType: String,
        )

        data class CustomItem(
            val customItemId: String,
            val customItemName: String,
            val value: Double?,
        )

        /**
         * Every figure is nullable, so a missing total or a missing lunch/dinner or inside/outside
         * split stays distinct from zero.
         */
        data class ManualInput(
            val sales: Long?,
            val lunchSales: Long?,
            val dinnerSales: Long?,
            val outsideSales: Long?,
            val insideSales: Long?,
            val visitorNum: Long?,
            val lunchVisitorNum: Long?,
            val dinnerVisitorNum: Long?,
            val outsideVisitorNum: Long?,
            val insideVisitorNum: Long?,
        )

        /**
         * Only the labor cost is nullable, while food and other costs must always be present.
         */
        data class AircardInfo(
            val aircardFoodCost: Long,
            val aircardLaborCost: Long?,
            val aircardOtherCost: Long,
        )
    }
}
