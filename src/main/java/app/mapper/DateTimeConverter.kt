/*
 * Converts between strings and dates, date-times, two enum types and string lists, and every
 * method maps a null input to null, or to an empty list in splitStringList. Each format method
 * pairs with its parse method through the same ISO formatter, and joinStringList pairs with
 * splitStringList through one shared separator literal.
 */
package app.mapper

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import jp.valnoria.infrastructure.api.response.BaseNotification.Category as NotificationCategory
import jp.valnoria.domain.model.StoreUsageType as StoreUsageType2

/**
 * DateTimeConverterはLocalDate・LocalDateTime・列挙型・文字列リストと文字列（String）との相互変換処理です。
 */
internal object DateTimeConverter {
  @JvmStatic
  fun formatDate(date: LocalDate?): String? =
    date?.format(DateTimeFormatter.ISO_DATE)

  @JvmStatic
  fun formatDateTime(time: LocalDateTime?): String? =
    time?.format(DateTimeFormatter.ISO_DATE_TIME)

  /**
   * Returns null when code is null or matches no entry's value, and find takes the first match if
   * several entries share a value.
   */
  @JvmStatic
  fun findEntryByCode(code: String?): NotificationCategory? =
    NotificationCategory.entries.find { it.value == code }

  @JvmStatic
  fun findUsageTypeByCode(code: String?): StoreUsageType2? =
    StoreUsageType2.entries.find { it.code == code }

  /**
   * An empty list gives null rather than an empty string, and splitStringList turns null back into
   * an empty list, so both round-trip to empty.
   */
  @JvmStatic
  fun joinStringList(list: List<String>?): String? =
    list?.takeUnless { it.isEmpty() }
      ?.joinToString(separator = "__STRING_ARRAY_SEPARATOR__")

  @JvmStatic
  fun splitStringList(text: String?): List<String> =
    text?.split("__STRING_ARRAY_SEPARATOR__") ?: listOf()

  @JvmStatic
  fun codeOfEntry(entry: NotificationCategory?): String? =
    entry?.value

  @JvmStatic
  fun codeOfUsageType(type: StoreUsageType2?): String? =
    type?.code


  /**
   * A non-null text that is not an ISO date throws DateTimeParseException instead of returning
   * null.
   */
  @JvmStatic
  fun parseDate(text: String?): LocalDate? =
    text?.let { DateTimeFormatter.ISO_DATE.parse(text, LocalDate::from) }


  @JvmStatic
  fun parseDateTime(text: String?): LocalDateTime? =
    text?.let { DateTimeFormatter.ISO_DATE_TIME.parse(text, LocalDateTime::from) }
}
