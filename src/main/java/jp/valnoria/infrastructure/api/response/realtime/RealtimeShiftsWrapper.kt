/*
 * Holds one shift snapshot for a business date, with RealtimeShifts nesting ShiftGroup lists, each
 * holding Staff whose ShiftDetail entries give start and end times, break, working time and pay.
 * The annotation asks Moshi for a dedicated adapter for the wrapper.
 */
package jp.valnoria.infrastructure.api.response.realtime

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import jp.valnoria.infrastructure.api.response.ApiStatus

@JsonClass(generateAdapter = true)
data class RealtimeShiftsWrapper(
    val shifts: RealtimeShifts,
) {
    /**
     * Staff counts and shiftStartHour are nullable, while breakStaffNum and responseDateTime are
     * required. Moshi has no built-in LocalDateTime adapter, so decoding relies on one registered
     * with the Moshi instance.
     */
    data class RealtimeShifts(
        val akrCode: String,
        val businessDate: String,
        val isShiftActive: Boolean,
        val shiftApiStatus: ApiStatus,
        val shiftGroups: List<ShiftGroup> = listOf(),
        val shiftStartHour: Long?,
        val staffNum: Long?,
        val attendanceStaffNum: Long?,
        val breakStaffNum: Long,
        val responseDateTime: LocalDateTime,
    )

    data class ShiftDetail(
        val breakTime: Long,
        val isOverlapping: Boolean,
        val laborCost: Long?,
        val lateNightPay: Long?,
        val overTimePay: Long?,
        val shiftEndTime: LocalDateTime,
        val shiftStartTime: LocalDateTime,
        val workingTime: Long,
    )

    data class ShiftGroup(
        val shiftGroupName: String?,
        val staffs: List<Staff>,
    )

    /**
     * shiftDetails defaults to an empty list when constructed without it.
     */
    data class Staff(
        val shiftDetails: List<ShiftDetail> = listOf(),
        val staffName: String,
        val staffSqId: String,
    )
}
