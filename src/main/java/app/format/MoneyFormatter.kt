/*
 * Formats yen amounts for display, either in ten-thousand-yen units truncated to one decimal place
 * or as full yen with US-style digit grouping. The ten-thousand-yen path runs formatYen, then
 * formatWithDefaults, formatWithAffixes, formatWithSign and formatDecimal, and each layer adds
 * defaults, affixes or the sign. A null amount becomes "" in formatWithSign, but the affixes are
 * still attached, so formatYen(null) gives "¥".
 */
@file:JvmName("MoneyFormatter")

package app.format

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * 金額を万単位（小数第1位まで、切り捨て）の文字列に整形する
 */
fun formatYen(yen: Long?): String {
    return formatWithDefaults(yen)
}

/**
 * 金額を円単位のまま3桁区切りにし、「¥」を付ける（451,000 は「¥451,000」）
 */
fun formatAmount(yen: Long): String = "¥" + formatGrouped(yen)

/**
 * 万単位に整形した金額の前に接頭辞、後ろに接尾辞を付ける
 */
fun formatWithAffixes(
    yen: Long?, postfix: String?, prefix: String?
): String {
    val front = (prefix ?: "")
    val back = (postfix ?: "")

    // For example, yen 451,000 with prefix "¥" and a null postfix gives "¥45.1".
    return front + formatWithSign(yen) + back
}

/**
 * 接尾辞が空の場合、接頭辞の既定値は「¥」になる
 */
fun formatWithDefaults(
    yen: Long?,
    postfix: String? = null,
    prefix: String? = "¥".takeIf { postfix.isNullOrBlank() },
): String =
    formatWithAffixes(yen, postfix, prefix)

/**
 * 金額を万単位で符号付きに整形する。
 * includePlusForPositive が true の場合、正の値の先頭に `+` を付与する。
 */
fun formatWithSign(yen: Long?, includePlusForPositive: Boolean = false): String =
    yen?.toBigDecimal()?.let { formatDecimal(it, includePlusForPositive) }
        ?: ""

/**
 * formatWithSign with its default: no `+` before a positive amount, and "" for null.
 */
fun Long?.formatWithSignOrDefault(): String = formatWithSign(this)

private fun formatDecimal(
    value: BigDecimal?,
    includePlusForPositive: Boolean,
): String {
    return if (value == null) "" else {
        val c = value.compareTo(ZERO)
        val sign = when {
            c < 0 -> "-"
            c > 0 && includePlusForPositive -> "+"
            else -> ""
        }
        // FLOOR is applied to the absolute value, so it truncates toward zero: -15,999 becomes "-"
        // plus "1.5". Scale 1 always keeps one decimal, so 0 gives "0.0".
        sign + (value.abs().divide(TEN_THOUSAND, 1, RoundingMode.FLOOR)).toString()
    }
}

/**
 * Long を文字列に変換する。null の場合は空文字を返す。
 */
fun toPlainString(value: Long?): String =
    value?.toString() ?: ""

/**
 * ロケールに依存しないように3桁ごとの区切り文字列を返す。
 */
fun formatGrouped(value: Long?): String =
    value?.let { NumberFormat.getNumberInstance(Locale.US).format(it) } ?: ""


private val ZERO = 0.toBigDecimal()
private val TEN_THOUSAND = 10000.toBigDecimal()
