/*
 * Converts NotificationPayload.MonthlyReport to and from a JSON object whose one key,
 * targetYearMonth, holds a string. The value is passed through as text and not parsed into a
 * YearMonth, so any string is accepted and written back unchanged. Missing or null values throw
 * JsonDataException, and other keys are skipped.
 */
package jp.valnoria.infrastructure.database.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Payload of a monthly_report notification. Every field is required and may not be null; unknown keys are
 * skipped.
 */
public class NotificationPayload_MonthlyReportJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPayload.MonthlyReport>() {
  private val options: JsonReader.Options = JsonReader.Options.of("targetYearMonth")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "targetYearMonth")

  public override fun fromJson(reader: JsonReader): NotificationPayload.MonthlyReport {
    var targetYearMonth: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The last occurrence wins if targetYearMonth appears more than once, since each match
        // overwrites the local.
        0 -> targetYearMonth = stringAdapter.fromJson(reader) ?: throw unexpectedNull("targetYearMonth", "targetYearMonth", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before the required check, so the reader is already
    // past this object when a missing key is reported.
    reader.endObject()
    return NotificationPayload.MonthlyReport(
        targetYearMonth = targetYearMonth ?: throw missingProperty("targetYearMonth", "targetYearMonth", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NotificationPayload.MonthlyReport?) {
    // A null value throws. Use nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("targetYearMonth")
    stringAdapter.toJson(writer, value.targetYearMonth)
    writer.endObject()
  }

  /**
   * 55 is the exact length: 21 prefix characters, 33 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NotificationPayload.MonthlyReport").append(')')
    }
}
