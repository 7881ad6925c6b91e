package app.time

import java.time.ZoneOffset

/** The zone business dates and server times are read in (Japan, UTC+9 all year). */
object ZoneProvider {
    private val offsetValue: ZoneOffset = ZoneOffset.ofHours(9)

    val zone: ZoneOffset @JvmName("zoneValue") get() = offsetValue
    fun zone(): ZoneOffset = offsetValue
    fun zoneId(): ZoneOffset = offsetValue
    fun getZoneId(): ZoneOffset = offsetValue
    fun getZone(): ZoneOffset = offsetValue
    val offset: ZoneOffset get() = offsetValue
}
