/*
 * Converts NotificationPayload.TalraDorReport to and from a JSON object with three string keys:
 * text, weekStartDate and weekEndDate. One String adapter handles all three, so both dates stay
 * raw strings and their format is not checked here. fromJson fills the three locals in a single
 * pass in any key order, skipping unknown names, and then requires all three. toJson writes them
 * in the order text, weekStartDate, weekEndDate.
 */
package jp.valnoria.infrastructure.database.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Payload of a focus_menu_report notification. Every field is required and may not be null; unknown keys are
 * skipped.
 */
public class NotificationPayload_TalraDorReportJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPayload.TalraDorReport>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, matching the when branches below, and
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "weekStartDate", "weekEndDate")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "text")

  public override fun fromJson(reader: JsonReader): NotificationPayload.TalraDorReport {
    var text: String? = null
    var weekStartDate: String? = null
    var weekEndDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        1 -> weekStartDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("weekStartDate", "weekStartDate", reader)
        2 -> weekEndDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("weekEndDate", "weekEndDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so an empty object fails on text first, and one holding only
    // text fails on weekStartDate.
    return NotificationPayload.TalraDorReport(
        text = text ?: throw missingProperty("text", "text", reader),
        weekStartDate = weekStartDate ?: throw missingProperty("weekStartDate", "weekStartDate", reader),
        weekEndDate = weekEndDate ?: throw missingProperty("weekEndDate", "weekEndDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NotificationPayload.TalraDorReport?) {
    // A null value throws. Use nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("weekStartDate")
    stringAdapter.toJson(writer, value.weekStartDate)
    writer.name("weekEndDate")
    stringAdapter.toJson(writer, value.weekEndDate)
    writer.endObject()
  }

  /**
   * 56 = 21 + 34 + 1: prefix, type name and closing parenthesis, the exact length of the result.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("NotificationPayload.TalraDorReport").append(')')
    }
}
