/*
 * Adds or strips a formatter's optional prefix and suffix; null parts are skipped, and stripping
 * leaves absent affixes unchanged.
 */
package app.text3

fun String.addAffixes(formatter: PrefixSuffixFormatter): String =
    (formatter.prefix ?: "") + this + (formatter.suffix ?: "")

fun String.removeAffixes(formatter: PrefixSuffixFormatter): String {
    var result = this
    if (formatter.prefix != null) {
        result = result.removePrefix(formatter.prefix)
    }

    return if (formatter.suffix != null) result.removeSuffix(formatter.suffix) else result
}
