/*
 * Converts NotificationPayload.DailyReportReaction to and from a JSON object holding two string
 * keys, text and noteId. Reading matches names in a single pass regardless of order and drops
 * unknown names and their values. It throws JsonDataException when either key is missing or null.
 * Writing emits text, then noteId.
 */
package jp.valnoria.infrastructure.database.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Payload of a daily_note_report_action notification. Every field is required and may not be null; unknown keys are
 * skipped.
 */
public class NotificationPayload_DailyReportReactionJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPayload.DailyReportReaction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "noteId")

  /**
   * The String adapter requested under the name text also reads and writes noteId, which this
   * payload keeps as a string.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "text")

  public override fun fromJson(reader: JsonReader): NotificationPayload.DailyReportReaction {
    var text: String? = null
    var noteId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        // A repeated noteId simply overwrites the earlier value; only the last one reaches the
        // result.
        1 -> noteId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("noteId", "noteId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationPayload.DailyReportReaction(
        text = text ?: throw missingProperty("text", "text", reader),
        noteId = noteId ?: throw missingProperty("noteId", "noteId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NotificationPayload.DailyReportReaction?) {
    // A null value throws. Use nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("noteId")
    stringAdapter.toJson(writer, value.noteId)
    writer.endObject()
  }

  /**
   * 61 is the exact length: 21 prefix characters, 39 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("NotificationPayload.DailyReportReaction").append(')')
    }
}
