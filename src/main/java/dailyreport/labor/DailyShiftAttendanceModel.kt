package dailyreport.labor

import android.view.ViewGroup
import app.dailyreport.note.DailyLaborCost
import com.airbnb.epoxy.EpoxyModel

/**
 * Epoxy model of the labor table: a [DailyShiftAttendanceView] built in code and filled from
 * dailyShiftAttendance on bind.
 */
class DailyShiftAttendanceModel : EpoxyModel<DailyShiftAttendanceView>() {
    private var dailyShiftAttendance: DailyLaborCost? = null

    fun dailyShiftAttendance(dailyLaborCost: DailyLaborCost): DailyShiftAttendanceModel {
        onMutation()
        dailyShiftAttendance = dailyLaborCost
        return this
    }

    override fun id(key: CharSequence?): DailyShiftAttendanceModel {
        super.id(key)
        return this
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("The view is created in buildView.")

    // 0 lets Epoxy give this code-built view a view type of its own instead of reading a layout.
    override fun getViewType(): Int = 0

    override fun buildView(parent: ViewGroup): DailyShiftAttendanceView =
        DailyShiftAttendanceView(parent.context)

    override fun bind(view: DailyShiftAttendanceView) {
        super.bind(view)
        dailyShiftAttendance?.let { view.setDailyShiftAttendance(it) }
    }

    override fun equals(other: Any?): Boolean =
        other is DailyShiftAttendanceModel && super.equals(other) &&
            dailyShiftAttendance == other.dailyShiftAttendance

    override fun hashCode(): Int = 31 * super.hashCode() + (dailyShiftAttendance?.hashCode() ?: 0)
}
