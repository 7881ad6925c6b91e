/*
 * Defines the string form shared by the OffsetDateTime and LocalDateTime adapters. Formatting
 * prints an ISO local date-time followed by the value's own offset. Parsing chooses a formatter by
 * whether the text ends in an offset, then converts the result to ZoneProvider's offset.
 */
package app.moshi.adapter

import app.time.ZoneProvider
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

// ISO local date-time followed by an offset id.
private val offsetFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
    .append(DateTimeFormatter.ISO_LOCAL_DATE)
    .appendLiteral('T')
    .append(DateTimeFormatter.ISO_LOCAL_TIME)
    .appendOffsetId()
    .toFormatter()

// ISO local date-time without offset, read in the app's zone.
private val zonedFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
    .append(DateTimeFormatter.ISO_LOCAL_DATE)
    .appendLiteral('T')
    .append(DateTimeFormatter.ISO_LOCAL_TIME)
    .toFormatter()
    .withZone(ZoneProvider.zoneId())

fun OffsetDateTime.format2(): String = formatTime(this)
fun parse(string: String): OffsetDateTime = parseTime(string)

/**
 * A zero offset prints as Z, which the parse regex recognizes, so the output parses again.
 */
private fun formatTime(time: OffsetDateTime): String = offsetFormatter.format(time)

private fun parseTime(s: String): OffsetDateTime {
    // The group captures a trailing Z or a sign followed by digits and colons. When the text ends
    // in seconds instead, the regex still matches the empty end, and the group is empty.
    val regex = "(Z|[+-][\\d:]+)?\\z".toRegex(RegexOption.IGNORE_CASE)
    val match = regex.find(s)
    val groupValues = match?.groupValues
    val hasOffsetGroup = groupValues?.getOrNull(1)
    val formatter = if (hasOffsetGroup.isNullOrEmpty()) {
        // With no offset in the text, the zone set by withZone supplies one, so T10:00 is read as
        // 10:00 in the app zone.
        zonedFormatter
    } else {
        offsetFormatter
    }

    return runCatching {
        OffsetDateTime.parse(s, formatter)
            .toInstant()
            .atOffset(ZoneProvider.zoneId())
    }.getOrElse {
        throw IllegalStateException("parseTimeTokyo failed. $s, groupValues=$groupValues, format=$formatter", it)
    }
}
