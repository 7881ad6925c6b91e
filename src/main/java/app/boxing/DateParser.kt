/*
 * Parses yyyy-M-d dates with one- or two-digit month and day, throwing on text that does not
 * match.
 */
package app.boxing

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Calendar 日付解析のシングルトン。
 */
object DateParser {
    /**
     * yyyy-MM-dd or yyyy-M-d 形式の日付文字列をパースする。
     */
    fun parseDashedDate(
        chainCaseDate: String,
    ): LocalDate {
        val formatter = DateTimeFormatter.ofPattern("yyyy-M-d")
        return LocalDate.parse(chainCaseDate, formatter)
    }
}
