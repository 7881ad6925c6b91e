/*
 * Turns a stored labor-cost row into a domain shift status and a labor-cost model. The status
 * comes straight from the row's state. The model is parsed from the row's JSON text with the
 * shared Moshi instance. It is then copied field by field, including the nested attendance, staff
 * and shift lists, into the domain types. The two are read independently, so a row can give a
 * status while its JSON is absent.
 */
package dailyreport.mapper

import app.dailyreport.note.DailyLaborCost
import app.dailyreport.note.DailyShiftAttendance2
import app.dailyreport.note.DailyShiftDetailActual2
import app.dailyreport.note.DailyShiftDetailPlanned2
import app.dailyreport.note.ShiftApiStatus
import app.entity.DailyLaborCostJsonEntity
import app.moshi.adapter.MoshiProvider
import jp.valnoria.infrastructure.api.response.dailyreport.DailyLaborCostWrapper

internal fun DailyLaborCostJsonEntity.toLoadingStatus(): ShiftApiStatus =
    ShiftApiStatus.fromState(state)

// JSON文字列をオブジェクトに変換
internal fun DailyLaborCostJsonEntity.toLaborCost(): DailyLaborCost? {
    // A null jsonObject gives null. Malformed JSON makes Moshi's fromJson throw, and the exception
    // is not caught here.
    return jsonObject?.let { jsonObject ->
        val dailyLaborCost = MoshiProvider.moshi
            .adapter(DailyLaborCostWrapper.DailyLaborCost::class.java)
            .fromJson(jsonObject)

        // fromJson returns null for a JSON null literal, and that also yields a null result.
        dailyLaborCost?.run {
            DailyLaborCost(
                isHandyUse = this.isHandyUse,
                isInputGoalLaborRate = this.isInputGoalLaborRate,
                isInputGoalSales = this.isInputGoalSales,
                isNationalHoliday = this.isNationalHoliday,
                isShiftUse = this.isShiftUse,
                akrCode = this.akrCode,
                businessDate = this.businessDate,
                shiftApiStatus = this.shiftApiStatus,
                shiftAttendance = this.shiftAttendance?.run {
                    DailyShiftAttendance2(
                        shiftStartHour = shiftStartHour,
                        workingTime = DailyShiftAttendance2.DailyShiftWorkingTime(
                            actualValue = this.workingTime.actualValue,
                            plannedValue = this.workingTime.plannedValue
                        ),
                        staffs = this.staffs.map { staff ->
                            DailyShiftAttendance2.DailyShiftStaff(
                                staffName = staff.staffName,
                                plannedShifts = staff.plannedShifts.map { shift ->
                                    DailyShiftDetailPlanned2(
                                        plannedStartTime = shift.plannedStartTime,
                                        plannedEndTime = shift.plannedEndTime
                                    )
                                },
                                actualShifts = staff.actualShifts.map { shift ->
                                    DailyShiftDetailActual2(
                                        actualStartTime = shift.actualStartTime,
                                        actualEndTime = shift.actualEndTime
                                    )
                                }
                            )
                        }
                    )
                },
                businessDateStartHour = this.orderAndVisitor.businessDateStartHour
            )
        }
    }
}
