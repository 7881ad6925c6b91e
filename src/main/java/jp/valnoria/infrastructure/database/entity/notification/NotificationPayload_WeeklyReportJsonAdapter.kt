/*
 * Converts a weekly report notification payload to and from a JSON object with one key,
 * scheduledDate, and hands the date itself to the LocalDate adapter that the given Moshi supplies.
 * fromJson walks every key, keeps the last date it sees and skips any other key. It checks that
 * the date was present only after the object is closed. toJson writes that same single key back.
 */
package jp.valnoria.infrastructure.database.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDate

/**
 * Payload of a weekly_report notification. scheduledDate is required and may not be null; unknown
 * keys are skipped.
 */
public class NotificationPayload_WeeklyReportJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPayload.WeeklyReport>() {
  /**
   * selectName returns the key's index here (0 for scheduledDate) or -1 for any other key, so the
   * when below branches on plain numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scheduledDate")

  private val localDateAdapter: JsonAdapter<LocalDate> =
      moshi.adapter(LocalDate::class.java, emptySet(), "scheduledDate")

  public override fun fromJson(reader: JsonReader): NotificationPayload.WeeklyReport {
    var scheduledDate: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier date; an explicit JSON null fails at once instead
        // of counting as absent.
        0 -> scheduledDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull("scheduledDate", "scheduledDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After -1 the name is still unread, so skipName consumes it and skipValue then discards
          // the whole value, nested objects or arrays included, keeping the reader aligned on the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is detected only here, so an object like {} throws missingProperty rather than
    // building a payload with a null date.
    return NotificationPayload.WeeklyReport(
        scheduledDate = scheduledDate ?: throw missingProperty("scheduledDate", "scheduledDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NotificationPayload.WeeklyReport?) {
    // A null value throws. Use nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scheduledDate")
    localDateAdapter.toJson(writer, value.scheduledDate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("NotificationPayload.WeeklyReport").append(')')
    }
}
