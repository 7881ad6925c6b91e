/*
 * Exposes slot and duration calculations for shift rows by delegating to a ShiftCalculator held by
 * the view.
 */
package jp.valnoria.ui.realtime.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import shift.ShiftCalculator
import java.time.LocalDateTime

class ShiftStaffLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each view creates its own calculator instance, and both methods pass their arguments to it
     * unchanged.
     */
    private val shiftCalculator: ShiftCalculator = ShiftCalculator()

    fun calculateSlot(shiftStartTime: LocalDateTime, shiftStartHour: Int) : Int {
        return shiftCalculator.calculateSlot(shiftStartTime, shiftStartHour)
    }

    fun calculateDuration(shiftStartTime: LocalDateTime, shiftEndTime: LocalDateTime) : Int {
        return shiftCalculator.calculateDuration(shiftStartTime, shiftEndTime)
    }
}
