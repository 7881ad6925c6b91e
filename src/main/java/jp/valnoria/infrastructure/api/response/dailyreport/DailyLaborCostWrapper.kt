/*
 * Response body wrapping one DailyLaborCost record, the day's labor, shift and order figures.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DailyLaborCostWrapper (
    val dailyLaborCost: DailyLaborCost
) {
    /**
     * Only shiftAttendance is nullable, so a JSON null in any other field cannot be read.
     */
    @JsonClass(generateAdapter = true)
    data class DailyLaborCost(
        val isHandyUse: Boolean,
        val isInputGoalLaborRate: Boolean,
        val isInputGoalSales: Boolean,
        val isNationalHoliday: Boolean,
        val isShiftUse: Boolean,
        val akrCode: String,
        val businessDate: String,
        val shiftApiStatus: String,
        val shiftAttendance: DailyShiftAttendance?,
        val orderAndVisitor: DailyOrderAndVisitor
    )
}
