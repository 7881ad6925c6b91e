/*
 * Holds one store's cost inputs for a single business date, mapped from JSON by Moshi-generated
 * adapters for the outer class and each nested type. The lunch and outside flags are exposed both
 * through the DailyReportCostFlags overrides and through salesSegment, which builds a
 * SalesSegmentGroup from them on every read. The shift, manual-input and Aircard sections are
 * nullable and may be absent.
 */
package jp.valnoria.domain.model.dailyreport.edit

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import jp.valnoria.domain.model.ApiStatus
import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType
import flags.DailyReportCostFlags
import app.dailyreport.sales.SalesSegmentGroup

/**
 * costs and customItems default to empty lists, which the generated adapter uses when the JSON
 * omits those keys.
 */
@JsonClass(generateAdapter = true)
data class DailyReportCostStatus(
    val akrCode: String,
    val storeName: String,
    val businessDate: LocalDate,
    val costs: List<Cost> = listOf(),
    val customItems: List<CustomItem> = listOf(),
    val isShiftUse: Boolean,
    val isLunchUse: Boolean,
    val isOutsideUse: Boolean,
    val realtimeShift: RealtimeShift?,
    val manualInput: ManualInput?,
    val aircardInfo: AircardInfo?,
):DailyReportCostFlags {

    /** How sales are split into input rows, from the store's lunch and outside settings. */
    val salesSegment: SalesSegmentGroup
        get() = SalesSegmentGroup.of(isLunchUse, isOutsideUse)

    /**
     * Both overrides return the constructor flags unchanged, so they always agree with
     * salesSegment.
     */
    override fun outsideUseEnabled(): Boolean {
        return isOutsideUse
    }

    override fun lunchUseEnabled(): Boolean {
        return isLunchUse
    }

    /**
     * aircardLaborCost is the only Aircard amount that may be missing; it defaults to null when
     * omitted.
     */
    @JsonClass(generateAdapter = true)
    data class AircardInfo(
        val aircardFoodCost: Long,
        val aircardLaborCost: Long? = null,
        val aircardOtherCost: Long,
    )

    @JsonClass(generateAdapter = true)
    data class Cost(
        val costItemId: String,
        val costItemName: String,
        val costTaxExcluded: Long?,
        val costCategoryType: DailyReportCostCategoryType,
    )

    @JsonClass(generateAdapter = true)
    data class CustomItem(
        val customItemId: String,
        val customItemName: String,
        val value: Double?,
    )

    @JsonClass(generateAdapter = true)
    data class RealtimeShift(
        val shiftLaborCost: Long,
        val isIncomplete: Boolean,
        val shiftApiStatus: ApiStatus,
    )

    /**
     * Every figure is nullable and defaults to null, so an omitted key stays distinct from an
     * entered zero.
     */
    @JsonClass(generateAdapter = true)
    data class ManualInput(
        val sales: Long? = null,
        val lunchSales: Long? = null,
        val dinnerSales: Long? = null,
        val outsideSales: Long? = null,
        val insideSales: Long? = null,
        val visitorNum: Long? = null,
        val lunchVisitorNum: Long? = null,
        val dinnerVisitorNum: Long? = null,
        val outsideVisitorNum: Long? = null,
        val insideVisitorNum: Long? = null,
    )
}
