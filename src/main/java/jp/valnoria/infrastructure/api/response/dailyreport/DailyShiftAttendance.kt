/*
 * Models shift attendance decoded by Moshi: a nullable start hour, paired working-time integers,
 * and staff entries with planned and actual shift lists.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyShiftAttendance(
    val shiftStartHour: Int?,
    val workingTime: DailyShiftWorkingTime,
    val staffs: List<DailyShiftStaff>
) {

    @JsonClass(generateAdapter = true)
    data class DailyShiftWorkingTime(
        val actualValue: Int,
        val plannedValue: Int
    )

    /**
     * Only staffName may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class DailyShiftStaff(
        val staffName: String?,
        val plannedShifts: List<DailyShiftDetailPlanned>,
        val actualShifts: List<DailyShiftDetailActual>
    )
}
