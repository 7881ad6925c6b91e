/*
 * Holds a list of VeltaTix entries and a non-null nextCursor string, parsed from JSON by Moshi.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import jp.valnoria.infrastructure.api.response.regi.ExpectedRegiCashDetail

@JsonClass(generateAdapter = true)
data class DailyRegiChecksWrapper(
    val dailyRegiChecks: List<VeltaTix>,
    val nextCursor: String,
) {
    /**
     * Unlike the wrapper, this type has no JsonClass annotation; comments defaults to an empty
     * list when it is constructed without one.
     */
    data class VeltaTix(
        val actualRegiCash: Long,
        val akrCode: String,
        val businessDate: LocalDate,
        val comments: List<String> = emptyList(),
        val difference: Long,
        val expectedRegiCash: Long,
        val expectedRegiCashDetail: ExpectedRegiCashDetail,
        val isMultiple: Boolean,
        val nextDayRetainedAdjustment: Long,
    )
}
