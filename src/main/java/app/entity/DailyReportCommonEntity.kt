/*
 * Holds one daily-report record keyed by akrCode and business date, and gives it value equality
 * and hashing that compare the optional byte payload by content rather than by reference.
 */
package app.entity

import app.boxing.utcZone as UTC_ZONE
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * The default for updated is the current UTC wall-clock time at construction, so two instances
 * built from the same inputs seldom compare equal unless updated is passed explicitly.
 */
data class DailyReportCommonEntity(
    val akrCode: String,
    val businessDate: LocalDate,
    val isTodayInput: Boolean,
    var isAutoCreateReport: Boolean,
    val modifiedAt: LocalDateTime,
    var isInputCost: Boolean,
    val cursor: String = "",
    val updated: LocalDateTime = ZonedDateTime.now(UTC_ZONE).toLocalDateTime(),
    val extra: ByteArray? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyReportCommonEntity) return false
        if (akrCode != other.akrCode) return false
        if (businessDate != other.businessDate) return false
        if (isTodayInput != other.isTodayInput) return false
        if (isAutoCreateReport != other.isAutoCreateReport) return false
        if (modifiedAt != other.modifiedAt) return false
        if (isInputCost != other.isInputCost) return false
        if (cursor != other.cursor) return false
        if (updated != other.updated) return false
        // Arrays.equals compares contents: two null payloads are equal, and null against non-null
        // is unequal.
        if (!java.util.Arrays.equals(extra, other.extra)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = akrCode.hashCode()
        result = 31 * result + businessDate.hashCode()
        result = 31 * result +  isTodayInput.hashCode()
        result = 31 * result +  isAutoCreateReport.hashCode()
        result = 31 * result + modifiedAt.hashCode()
        // Both var flags feed the hash, so changing one after insertion into a hash set or map key
        // strands the entry.
        result = 31 * result + isInputCost.hashCode()
        result = 31 * result + cursor.hashCode()
        result = 31 * result + updated.hashCode()
        // A null payload contributes 0, consistent with equals treating two nulls as equal.
        result = 31 * result + (extra?.contentHashCode() ?: 0)
        return result
    }
}
