/*
 * Converts NotificationPayload.Transfer to and from a JSON object with the string keys
 * transferYearMonth and text. transferYearMonth is carried as text, not parsed into a date type,
 * and the same String adapter handles both keys. Keys may arrive in any order and unknown ones are
 * skipped. A missing or null value throws JsonDataException.
 */
package jp.valnoria.infrastructure.database.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Payload of a transfer notification. Every field is required and may not be null; unknown keys are
 * skipped.
 */
public class NotificationPayload_TransferJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPayload.Transfer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transferYearMonth", "text")

  /**
   * Requested under the name transferYearMonth but also used for text.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "transferYearMonth")

  public override fun fromJson(reader: JsonReader): NotificationPayload.Transfer {
    var transferYearMonth: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, an object with text first and a null transferYearMonth after it stops here
        // with unexpectedNull, even though text was already read.
        0 -> transferYearMonth = stringAdapter.fromJson(reader) ?: throw unexpectedNull("transferYearMonth", "transferYearMonth", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationPayload.Transfer(
        transferYearMonth = transferYearMonth ?: throw missingProperty("transferYearMonth", "transferYearMonth", reader),
        text = text ?: throw missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NotificationPayload.Transfer?) {
    // A null value throws. Use nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The written key order, transferYearMonth then text, follows the options list; reading does
    // not depend on it.
    writer.beginObject()
    writer.name("transferYearMonth")
    stringAdapter.toJson(writer, value.transferYearMonth)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  /**
   * 50 = 21 prefix characters + 28 name characters + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NotificationPayload.Transfer").append(')')
    }
}
