/*
 * Converts NotificationPayload.Announce to and from a JSON object with the string keys text and
 * url. fromJson reads the names in any order in one pass and skips unknown ones with their values.
 * It requires both keys to be present and non-null, throwing JsonDataException otherwise. toJson
 * writes text and then url.
 */
package jp.valnoria.infrastructure.database.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Payload of a announce notification. Every field is required and may not be null; unknown keys are
 * skipped.
 */
public class NotificationPayload_AnnounceJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPayload.Announce>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

  /**
   * One String adapter serves both text and url, although Moshi is asked for it under the name
   * text.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "text")

  public override fun fromJson(reader: JsonReader): NotificationPayload.Announce {
    var text: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        // For example, an object holding only url reaches the end of the loop and then fails on
        // the missing text.
        1 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationPayload.Announce(
        text = text ?: throw missingProperty("text", "text", reader),
        url = url ?: throw missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NotificationPayload.Announce?) {
    // A null value throws. Use nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * 50 is the exact length: 21 prefix characters, 28 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NotificationPayload.Announce").append(')')
    }
}
