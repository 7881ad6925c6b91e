/*
 * Converts DailyReportNote to and from a JSON object with akrCode, businessDate and a nested note,
 * and all three are required. The date and the nested Note go to adapters taken from the Moshi
 * instance, so their JSON shape is set there. fromJson assembles the three after the closing
 * brace, and toJson writes them in a fixed order.
 */
package jp.valnoria.infrastructure.api.request.dailyreport.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.LocalDate

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class DailyReportNoteJsonAdapter(moshi: Moshi) : JsonAdapter<DailyReportNote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "businessDate", "note")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "akrCode")

  /**
   * Moshi has no built-in adapter for LocalDate. The instance passed in must already have one
   * registered, or this lookup throws when the adapter is created.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "businessDate")

  /**
   * This adapter reads and writes the whole nested note and consumes the inner object, so the
   * outer loop continues at the next member.
   */
  private val noteAdapter: JsonAdapter<DailyReportNote.Note> =
      moshi.adapter(DailyReportNote.Note::class.java, emptySet(), "note")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DailyReportNote").append(')') }

  public override fun fromJson(reader: JsonReader): DailyReportNote {
    var akrCode: String? = null
    var businessDate: LocalDate? = null
    var note: DailyReportNote.Note? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> akrCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("akrCode",
            "akrCode", reader)
        1 -> businessDate = localDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("businessDate", "businessDate", reader)
        // A note given as null is rejected here. A note missing entirely is rejected below, after
        // endObject.
        2 -> note = noteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note", "note",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DailyReportNote(
        akrCode = akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
        businessDate = businessDate ?: throw Util.missingProperty("businessDate", "businessDate",
        reader), 
        note = note ?: throw Util.missingProperty("note", "note", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DailyReportNote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("akrCode")
    stringAdapter.toJson(writer, value_.akrCode)
    writer.name("businessDate")
    localDateAdapter.toJson(writer, value_.businessDate)
    writer.name("note")
    noteAdapter.toJson(writer, value_.note)
    writer.endObject()
  }
}
