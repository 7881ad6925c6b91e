/*
 * Models a real-time seat status response: an optional seatStatus holding table and visitor
 * occupancy counts, nullable occupancy rates and a list of per-table details.
 */
package jp.valnoria.infrastructure.api.response.realtime

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Because generateAdapter is true, Moshi finds RealTimeSeatStatusWrapperJsonAdapter for this class
 * by its name.
 */
@JsonClass(generateAdapter = true)
data class RealTimeSeatStatusWrapper(
    val seatStatus: RealTimeSeatStatus?,
) {
    data class RealTimeSeatStatus(
        val akrCode: String,

        val responseDateTime: LocalDateTime,

        val sittingTableTotalRate: Double?,

        val sittingTableNum: Long,

        val totalTableNum: Long,

        val sittingVisitorTotalCapacityRate: Double?,

        val sittingVisitorNum: Long,

        val totalCapacityVisitorNum: Long,

        val sittingTableDetails: List<SittingTableDetail> = listOf(),
    )

    /**
     * Each entry describes one table: its visitors against its capacity, plus stay time and
     * payment.
     */
    data class SittingTableDetail(
        val sittingVisitorNum: Long,

        val capacityVisitorNum: Long,

        val stayTime: Long,

        val customerPayment: Long,
    )
}
