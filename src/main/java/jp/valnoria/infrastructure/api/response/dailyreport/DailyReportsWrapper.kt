package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime
import jp.valnoria.domain.model.dailyreport.HandyQsc

@JsonClass(generateAdapter = true)
data class DailyReportsWrapper(
    val dailyReports: List<DailyReport>,
    val nextCursor: String
) {
    /**
     * Only dorviTix, notes and handyQsc may be left out of the JSON. Every other field is
     * required and rejects an explicit null.
     */
    @JsonClass(generateAdapter = true)
    data class DailyReport(
        val akrCode: String,
        val businessDate: LocalDate,
        val isTodayInput: Boolean,
        val isAutoCreateReport: Boolean,
        val modifiedAt: LocalDateTime,
        val isInputCost: Boolean,
        val performance: Performance,
        val dorviTix: DorviTix? = null,
        val notes: List<Note> = emptyList(),
        val handyQsc: HandyQsc? = null,
    )
}
