/*
 * Forwards a business-day start time and a shift to the staff layout's showAttendance, returning
 * without touching the view when either is null.
 */
@file:JvmName("DailyLaborStaffsBinder")

package dailyreport.labor

import app.dailyreport.note.DailyShiftAttendance2 as DailyShiftAttendance
import java.time.LocalDateTime
import jp.valnoria.ui.dailyreport.labor.DailyReportLaborStaffsLinearLayout

fun bindStaffs(view: DailyReportLaborStaffsLinearLayout, businessDateStartAt: LocalDateTime?, shift: DailyShiftAttendance?) {
    businessDateStartAt ?: return
    shift ?: return
    view.showAttendance(businessDateStartAt, shift)
}
