/*
 * Holds the planned start and end times of a daily shift detail as two required, non-null
 * timestamps.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DailyShiftDetailPlanned(
    val plannedStartTime: LocalDateTime,
    val plannedEndTime: LocalDateTime,
)
