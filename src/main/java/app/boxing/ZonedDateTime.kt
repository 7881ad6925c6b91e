package app.boxing

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

private val UTC_ZONE: ZoneId = ZoneId.of("UTC")

val utcZone: ZoneId get() = UTC_ZONE

fun ofEpochMillis(
    epochMillis: Long,
    zoneId: ZoneId,
): ZonedDateTime {
    return ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), zoneId)
}

/**
 * Returns the business date (日付切り替え: 6:00) for this date-time.
 * Subtracts 6 hours, then converts to [LocalDate].
 */
fun ZonedDateTime.toBusinessDate(): LocalDate {
    // The hours are subtracted on the instant timeline, so across a DST change the local result
    // can differ from moving the wall clock back six hours.
    return minusHours(6).toLocalDate()
}
fun ZonedDateTime.toEpochMillis(): Long = this.toInstant().toEpochMilli()
