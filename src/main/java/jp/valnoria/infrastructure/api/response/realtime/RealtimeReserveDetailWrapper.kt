/*
 * Holds the realtime reservation response: an optional summary for one business date, with its
 * reservation list and set and person counts. Each reservation carries its times, names, party
 * size, visit flag and course names. Moshi reads the wrapper through
 * RealtimeReserveDetailWrapperJsonAdapter. The nested types are read by whatever adapters that
 * Moshi instance supplies.
 */
package jp.valnoria.infrastructure.api.response.realtime

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class RealtimeReserveDetailWrapper(
    val reserveDetail: ReserveDetail?,
) {
    /**
     * Counts are Long, with sets and persons kept apart for all, waiting and wait-check
     * reservations.
     */
    data class ReserveDetail(
        val akrCode: String,
        val businessDate: LocalDate,
        val reserveContents: List<ReserveContent> = emptyList(),
        val responseDateTime: LocalDateTime,
        val totalReserveSetNum: Long,
        val totalReservePersonNum: Long,
        val waitReserveSetNum: Long,
        val waitReservePersonNum: Long,
        val waitCheckReserveSetNum: Long,
        val waitCheckReservePersonNum: Long,
    )

    /**
     * Start and end times stay as raw strings rather than parsed times.
     */
    data class ReserveContent(
        val reserveCourses: List<ReserveCourse> = emptyList(),
        val reserveEndTime: String,
        val reserveId: String,
        val reserveName: String,
        val reserveNameKana: String,
        val reservePersonNum: Long,
        val reserveStartTime: String,
        val isVisited: Boolean
    )

    data class ReserveCourse(
        val courseName: String,
    )
}
