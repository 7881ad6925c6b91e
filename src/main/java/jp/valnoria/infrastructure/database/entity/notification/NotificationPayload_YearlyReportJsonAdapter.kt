/*
 * Converts a yearly report notification payload to and from a JSON object with two string keys,
 * targetYear and text. One String adapter serves both fields. fromJson keeps the last value seen
 * for each key, skips unknown keys and checks for missing keys only once the object has been read.
 * toJson writes the two keys in a fixed order.
 */
package jp.valnoria.infrastructure.database.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Payload of a yearly_report notification. Every field is required and may not be null; unknown keys are
 * skipped.
 */
public class NotificationPayload_YearlyReportJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPayload.YearlyReport>() {
  /**
   * The order of names fixes the indices used below: 0 is targetYear and 1 is text.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("targetYear", "text")

  /**
   * Both fields are Strings, so this one adapter reads and writes both of them.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "targetYear")

  public override fun fromJson(reader: JsonReader): NotificationPayload.YearlyReport {
    var targetYear: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> targetYear = stringAdapter.fromJson(reader) ?: throw unexpectedNull("targetYear", "targetYear", reader)
        // A null text fails at once with a message naming text, even if targetYear was already
        // read.
        1 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when both keys are missing the exception names
    // targetYear.
    return NotificationPayload.YearlyReport(
        targetYear = targetYear ?: throw missingProperty("targetYear", "targetYear", reader),
        text = text ?: throw missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NotificationPayload.YearlyReport?) {
    // A null value throws. Use nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("targetYear")
    // targetYear is always written before text, whatever order the input had.
    stringAdapter.toJson(writer, value.targetYear)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("NotificationPayload.YearlyReport").append(')')
    }
}
