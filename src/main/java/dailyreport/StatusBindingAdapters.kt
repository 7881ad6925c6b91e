package dailyreport

import android.view.View
import android.widget.TextView
import jp.valnoria.R
import jp.valnoria.domain.model.ApiStatus
import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus

/** Binding adapters of the daily report note's status lines: whether the day's register and shift data are in. */
object StatusBindingAdapters {

    /** The register line tells a store whose register data is not available. */
    @JvmStatic
    fun setRegiStatus(view: TextView, status: DailyReportNoteStatus?, regiApiStatus: ApiStatus?) {
        view.setText(R.string.label_regi_not_linked)
        view.visibility = if (status != null && regiApiStatus != ApiStatus.AVAILABLE) View.VISIBLE else View.GONE
    }

    /** Under it, what the register would bring to the report. */
    @JvmStatic
    fun setRegiStatusDetail(view: TextView, status: DailyReportNoteStatus?, regiApiStatus: ApiStatus?) {
        view.setText(R.string.dailyReport_regi_empty_crossSell_message)
        view.visibility = if (status != null && regiApiStatus != ApiStatus.AVAILABLE) View.VISIBLE else View.GONE
    }

    /** The shift line tells a shift-using store whose attendance of the day is not in yet. */
    @JvmStatic
    fun setShiftStatus(view: TextView, status: DailyReportNoteStatus?, regiApiStatus: ApiStatus?, shiftApiStatus: ApiStatus?) {
        view.setText(R.string.cost_shift_pending)
        view.visibility = if (status?.isShiftUse == true && shiftApiStatus != ApiStatus.AVAILABLE) View.VISIBLE else View.GONE
    }

    /** The register note shows the day's sales against the goal, when the store has one. */
    @JvmStatic
    fun setRegisterNote(view: TextView, status: DailyReportNoteStatus?) {
        view.text = status?.dailySalesGoalRate?.let { "%.1f%%".format(it) }
    }
}
