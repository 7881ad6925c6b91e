/*
 * Holds one daily report cost record for editing: an akrCode, a business date, cost lines, custom
 * items, and optional shift and manual figures. Each nested type is a plain value holder that
 * Moshi serializes alongside the parent.
 */
package jp.valnoria.infrastructure.api.request.dailyreport.edit

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import jp.valnoria.infrastructure.api.request.ApiStatus

/**
 * Only realtimeShift and manualInput are nullable; the JSON adapter rejects input that lacks any
 * of the other four.
 */
@JsonClass(generateAdapter = true)
data class DailyReportCost(
    val akrCode: String,
    val businessDate: LocalDate,
    val costs: List<Cost>,
    val customItems: List<CustomItem>,
    val realtimeShift: RealtimeShift?,
    val manualInput: ManualInput?,
) {

    @JsonClass(generateAdapter = true)
    data class CustomItem(
        val customItemId: String,
        val customItemName: String,
        val value: Double,
    )

    /**
     * Every figure is nullable, so each one can be null independently of the others.
     */
    @JsonClass(generateAdapter = true)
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
     * costTaxExcluded is a whole Long amount, unlike CustomItem.value, which is a Double.
     */
    @JsonClass(generateAdapter = true)
    data class Cost(
        val costItemId: String,
        val costItemName: String,
        val costTaxExcluded: Long,
    )

    @JsonClass(generateAdapter = true)
    data class RealtimeShift(
        val shiftLaborCost: Long,
        val isIncomplete: Boolean,
        val shiftApiStatus: ApiStatus,
    )
}
