/*
 * Carries a shift snapshot for an akrCode: groups hold staff, and each staff member holds shift
 * details with times, break, working time and optional pay figures. The staff, attendance and
 * start-hour values are nullable but breakStaffNum is not, and businessDate is a String while the
 * other times are LocalDateTime.
 */
package app.realtime

import java.time.LocalDateTime
import jp.valnoria.domain.model.ApiStatus

data class RealtimeShifts(
    val akrCode: String,
    val businessDate: String,
    val isShiftActive: Boolean,
    val shiftApiStatus: ApiStatus,
    val shiftGroups: List<ShiftGroup>,
    val shiftStartHour: Long?,
    val staffNum: Long?,
    val attendanceStaffNum: Long?,
    val breakStaffNum: Long,
    val responseDateTime: LocalDateTime
) {
    /**
     * shiftGroupName may be null, so display code has to handle a group with no name.
     */
    data class ShiftGroup(
        val shiftGroupName: String?,
        val staffs: List<Staff>
    )

    data class Staff(
        val shiftDetails: List<ShiftDetail>,
        val staffName: String,
        val staffSqId: String,
    )

    data class ShiftDetail(
        val breakTime: Long,
        val isOverlapping: Boolean,
        val laborCost: Long?,
        val lateNightPay: Long?,
        val overTimePay: Long?,
        val shiftEndTime: LocalDateTime,
        val shiftStartTime: LocalDateTime,
        val workingTime: Long
    )
}
