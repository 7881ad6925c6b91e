package app.time

import java.time.ZoneOffset

/**
 * The zone the app reads and shows times in (Japan, +09:00, no daylight saving). It is an offset
 * so that callers can use it with atOffset as well as atZone.
 */
object ZoneProvider {
    private val JST: ZoneOffset = ZoneOffset.ofHours(9)

    fun zoneId(): ZoneOffset = JST
}
