package shift

import java.time.Duration
import java.time.LocalDateTime

/**
 * Places shifts on the real-time shift timeline. The timeline starts at the shift start hour and
 * runs 24 hours, wrapping past midnight; each hour is [HOUR_WIDTH_DP] wide. Results are in dp.
 */
class ShiftCalculator {

    /** Offset of a shift's start from the beginning of the timeline. */
    fun calculateSlot(shiftStartTime: LocalDateTime, shiftStartHour: Int): Int {
        val hours = Math.floorMod(shiftStartTime.hour - shiftStartHour, 24)
        return (hours * 60 + shiftStartTime.minute) * HOUR_WIDTH_DP / 60
    }

    /** Width of a shift running from [shiftStartTime] to [shiftEndTime]. */
    fun calculateDuration(shiftStartTime: LocalDateTime, shiftEndTime: LocalDateTime): Int {
        return (Duration.between(shiftStartTime, shiftEndTime).toMinutes() * HOUR_WIDTH_DP / 60).toInt()
    }

    companion object {
        const val HOUR_WIDTH_DP = 40
    }
}
