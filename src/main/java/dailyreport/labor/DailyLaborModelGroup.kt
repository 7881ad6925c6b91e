/*
 * Builds the Epoxy models for a daily report's labor section and groups them in a basic layout.
 * buildModels picks one of three outcomes: a retry model when shift attendance is absent;
 * explanation and no-data models when the staff list is empty; or an explanation with planned and
 * actual working time plus the attendance table. Model ids are prefixed with the report id, so
 * different reports produce distinct ids.
 */
package dailyreport.labor

import app.attendance.R
import app.dailyreport.note.DailyLaborCost
import app.ui.models.DailyReportLaborExplainModel
import app.ui.models.DailyReportLaborExplainNoDataBindingModel
import app.ui.models.DailyReportShiftFailureBindingModel
import app.ui.models.DailyReportShiftNoDataBindingModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup

class DailyLaborModelGroup(
    dailyReportId: String,
    private val dailyLaborCost: DailyLaborCost?,
    onClickFetchDailyLaborCost: () -> Unit
) : EpoxyModelGroup(R.layout.model_group_basic, buildModels(dailyReportId, dailyLaborCost, onClickFetchDailyLaborCost)) {

    companion object {

        fun buildModels(dailyReportId: String, dailyLaborCost: DailyLaborCost?, onClickFetchDailyLaborCost: () -> Unit): List<EpoxyModel<*>> {
            val models = mutableListOf<EpoxyModel<*>>()

            val shiftAttendance = dailyLaborCost?.shiftAttendance
            // Null here covers both a null dailyLaborCost and a null shiftAttendance; the retry
            // model's listener calls the fetch callback.
            if (shiftAttendance == null) {
                // note error状態
                // 勤怠情報の取得失敗時に再取得のボタンを表示する
                val model = DailyReportShiftFailureBindingModel()
                    .identifier("${dailyReportId}shift_failure")
                    .listener { onClickFetchDailyLaborCost() }
                models += model
                return models
            }

            if (shiftAttendance.staffs.isEmpty()) {
                // Failureではないので勤怠情報は0件
                val model1 = DailyReportLaborExplainNoDataBindingModel()
                    .id("${dailyReportId}labor_explain_no_data")
                models += model1

                // note nodataのメッセージ
                val model2 = DailyReportShiftNoDataBindingModel()
                    .id("${dailyReportId}labor_no_data")
                models += model2

                return models
            }

            // note Shift OK 勤怠・人件費
            // 勤怠・人件費の見方
            val model1 = DailyReportLaborExplainModel()
                .setKey("${dailyReportId}labor_explain")
                .actualLaborCostHour((shiftAttendance.workingTime.actualValue / 60).toString())
                .actualLaborCostMinute((shiftAttendance.workingTime.actualValue % 60).toString())
                .planedLaborCostHour((shiftAttendance.workingTime.plannedValue / 60).toString())
                .planedLaborCostMinute((shiftAttendance.workingTime.plannedValue % 60).toString())
            models += model1

            // 勤怠・人件費の表
            val model2 = DailyShiftAttendanceModel()
                .id("${dailyReportId}labor_table")
                .dailyShiftAttendance(dailyLaborCost)
            models += model2

            return models
        }
    }
}
