/*
 * Horizontally scrolling view that clears its content and inflates a fresh labor layout for each
 * DailyLaborCost it receives, binding the shift attendance and its start time.
 */
package dailyreport.labor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import app.boxing.parseDashedDate
import app.dailyreport.note.DailyLaborCost
import app.databinding.BaseLaborBinding

class DailyShiftAttendanceView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : HorizontalScrollView(context, attributeSet, defStyle) {

    init {
        setBackgroundResource(app.attendance.R.drawable.labor_white_ripple)
    }

    fun setDailyShiftAttendance(dailyLaborCost: DailyLaborCost) {
        removeAllViews()
        // shiftAttendance must be non-null, or this throws NullPointerException.
        val shiftAttendance = dailyLaborCost.shiftAttendance!!
        BaseLaborBinding.inflate(LayoutInflater.from(context), this, true).also {
            it.shiftAttendance = shiftAttendance
            val date = dailyLaborCost.businessDate.parseDashedDate().atStartOfDay()
            // Start time is the start of the business date plus shiftStartHour, falling back to
            // businessDateStartHour: a null shiftStartHour with businessDateStartHour 5 gives
            // 05:00 on that date.
            it.time = date.plusHours(shiftAttendance.shiftStartHour?.toLong() ?: dailyLaborCost.businessDateStartHour.toLong())
        }
    }
}
