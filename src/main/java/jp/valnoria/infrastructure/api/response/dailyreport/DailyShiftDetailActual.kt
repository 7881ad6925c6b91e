/*
 * An actual shift: a required start and an optional, possibly null end time.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DailyShiftDetailActual(
    val actualStartTime: LocalDateTime,
    val actualEndTime: LocalDateTime?
)
