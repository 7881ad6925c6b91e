/*
 * Carries a store's seating snapshot at response time, with table and visitor counts, nullable
 * occupancy rates and a list of per-table details.
 */
package app.realtime

import java.time.LocalDateTime

data class RealTimeSeatStatus(
    val akrCode: String,
    val responseDateTime: LocalDateTime,
    val sittingTableTotalRate: Double?,
    val sittingTableNum: Long,
    val totalTableNum: Long,
    val sittingVisitorTotalCapacityRate: Double?,
    val sittingVisitorNum: Long,
    val totalCapacityVisitorNum: Long,
    val sittingTableDetails: List<SittingTableDetail>
) {

    data class SittingTableDetail(
        val sittingVisitorNum: Long,
        val capacityVisitorNum: Long,
        val stayTime: Long,
        val customerPayment: Long
    ) {

        /**
         * Shows "-" when capacity is 0 and otherwise the number, so 4 becomes "4".
         */
        val capacityVisitorNumText: String
            get() = if (capacityVisitorNum == 0L) "-" else capacityVisitorNum.toString()
    }
}
