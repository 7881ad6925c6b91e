package util

import java.time.LocalDate

/** Null for an empty map, else the map. */
fun <K, V> Map<K, V>.nullIfEmpty(): Map<K, V>? = ifEmpty { null }

/** Null for a blank string, else the string. */
fun String.takeIfNotBlank(): String? = takeIf { it.isNotBlank() }

/** Every character but the last four replaced by '*'. */
fun String.maskAllButLast(visible: Int = 4): String =
    if (length <= visible) this else "*".repeat(length - visible) + takeLast(visible)

/** Parses "yyyy-M-d" (parts may lack leading zeros). */
fun String.parseDashedDate(): LocalDate {
    val (y, m, d) = split('-').map { it.trim().toInt() }
    return LocalDate.of(y, m, d)
}
