/*
 * Converts a shift response into the app model by walking its nesting from groups to staff to
 * single shift details, mapping each list in order. The shift API status goes through the shared
 * toModel conversion.
 */
package jp.valnoria.infrastructure.api.response.mapper.realtime

import jp.valnoria.infrastructure.api.response.mapper.toModel
import jp.valnoria.infrastructure.api.response.realtime.RealtimeShiftsWrapper
import app.realtime.RealtimeShifts

/**
 * The receiver is not nullable, so every call returns a model, with counts and dates copied as
 * received.
 */
internal fun RealtimeShiftsWrapper.RealtimeShifts.toModel(): RealtimeShifts =
    RealtimeShifts(
        akrCode = akrCode,
        businessDate = businessDate,
        isShiftActive = isShiftActive,
        shiftApiStatus = shiftApiStatus.toModel(),
        shiftGroups = shiftGroups.map { it.toModel() },
        shiftStartHour = shiftStartHour,
        staffNum = staffNum,
        attendanceStaffNum = attendanceStaffNum,
        breakStaffNum = breakStaffNum,
        responseDateTime = responseDateTime,
    )

private fun RealtimeShiftsWrapper.ShiftGroup.toModel() =
    RealtimeShifts.ShiftGroup(
        shiftGroupName = shiftGroupName,
        staffs = staffs.map { it.toModel() },
    )

private fun RealtimeShiftsWrapper.Staff.toModel() =
    RealtimeShifts.Staff(
        shiftDetails = shiftDetails.map { it.toModel() },
        staffName = staffName,
        staffSqId = staffSqId,
    )

/**
 * Times, pay amounts and the overlap flag are copied unchanged, and no time formatting is applied
 * here.
 */
private fun RealtimeShiftsWrapper.ShiftDetail.toModel() =
    RealtimeShifts.ShiftDetail(
        breakTime = breakTime,
        isOverlapping = isOverlapping,
        laborCost = laborCost,
        lateNightPay = lateNightPay,
        overTimePay = overTimePay,
        shiftEndTime = shiftEndTime,
        shiftStartTime = shiftStartTime,
        workingTime = workingTime,
    )
