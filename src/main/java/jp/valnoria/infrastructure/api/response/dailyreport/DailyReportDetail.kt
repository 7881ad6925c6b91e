/*
 * Holds one daily report read from JSON by its adapter: seven required values and three optional
 * sections that default to null when their keys are absent.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime
import jp.valnoria.domain.model.dailyreport.HandyQsc

@JsonClass(generateAdapter = true)
data class DailyReportDetail(
    val akrCode: String,
    val businessDate: LocalDate,

    val isTodayInput: Boolean,
    val isAutoCreateReport: Boolean,
    val modifiedAt: LocalDateTime,
    val isInputCost: Boolean,

    val performance: Performance,
    val dorviTix: DorviTix? = null,
    val note: Note? = null,
    val handyQsc: HandyQsc? = null
)
