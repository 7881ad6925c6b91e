/*
 * Holds one reservation snapshot for an akrCode and business date: a list of reservation entries,
 * each with its courses, plus total, waiting and wait-check counts given both as sets and as
 * persons. The counts are stored exactly as supplied and are never recomputed from
 * reserveContents, so they may not match the entries. The format methods only pass a count through
 * formatGrouped.
 */
package app.realtime

import app.format.formatGrouped
import java.time.LocalDate
import java.time.LocalDateTime

data class RealtimeReserveDetail(
    val akrCode: String,
    val responseDateTime: LocalDateTime,
    val businessDate: LocalDate,
    val reserveContents: List<ReserveContent>,
    val totalReserveSetNum: Long,
    val totalReservePersonNum: Long,
    val waitReserveSetNum: Long,
    val waitReservePersonNum: Long,
    val waitCheckReserveSetNum: Long,
    val waitCheckReservePersonNum: Long
){
    data class ReserveContent(
        val reserveId: String,
        val reserveStartTime: String,
        val reserveEndTime: String,
        val reservePersonNum: Long,
        val reserveName: String,
        val reserveNameKana: String,
        val reserveCourses: List<ReserveCourse>,
        val isVisited:Boolean
    ) {
        /**
         * This list is rebuilt from reserveCourses on every read and keeps the same order, so an
         * entry with no courses gives an empty list.
         */
        val reserveCourseNames: List<String>
            get() = reserveCourses.map { it.courseName }
        
        fun formatReservePersonNum(): String = formatGrouped(reservePersonNum)
    }
    
    data class ReserveCourse(
        val courseName: String
    )
    
    // Convenience formatting methods
    fun formatWaitReservePersonNum(): String = formatGrouped(waitReservePersonNum)
    fun formatTotalReservePersonNum(): String = formatGrouped(totalReservePersonNum)
    fun formatTotalReserveSetNum(): String = formatGrouped(totalReserveSetNum)
    fun formatWaitReserveSetNum(): String = formatGrouped(waitReserveSetNum)
}
