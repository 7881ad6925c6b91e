/*
 * Holds a category plus scheduled, week-start and week-end dates. Moshi needs a registered
 * LocalDate adapter to read it.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class WeeklyReport(
        val category: String,
        val scheduledDate: LocalDate,
        val thisWeekEndDate: LocalDate,
        val thisWeekStartDate: LocalDate,
)
