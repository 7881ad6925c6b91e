package app.format

import app.boxing.formatShortMonthDay
import java.time.LocalDate

/**
 * お知らせ用の日付（例: 12/15）に整形する。
 */
fun formatDate(date: LocalDate): String = date.formatShortMonthDay()
