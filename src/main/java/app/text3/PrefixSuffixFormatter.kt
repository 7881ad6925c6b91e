/*
 * Both affixes default to null, which the affix functions treat as absent.
 */
package app.text3

data class PrefixSuffixFormatter(val prefix: String? = null, val suffix: String? = null)
