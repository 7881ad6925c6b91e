package app.format

import java.text.NumberFormat
import java.util.Locale

/**
 * ロケールに依存せず、3桁ごとの区切り文字列に整形する。
 */
fun formatInt(value: Int): String =
    NumberFormat.getNumberInstance(Locale.US).format(value)
