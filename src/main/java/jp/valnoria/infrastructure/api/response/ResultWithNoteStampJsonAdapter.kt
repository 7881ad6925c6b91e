/*
 * Reads and writes ResultWithNoteStamp as a JSON object with status and noteStamp keys, and each
 * value goes through an adapter fetched from Moshi. Parsing collects the fields into nullable
 * locals, accepts any key order and extra keys, and constructs the object at the end. There is no
 * default path, so both keys must be present with non-null values.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.valnoria.infrastructure.api.response.dailyreport.NoteStamp

class ResultWithNoteStampJsonAdapter(moshi: Moshi) : JsonAdapter<ResultWithNoteStamp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "noteStamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val noteStampAdapter: JsonAdapter<NoteStamp> = moshi.adapter(NoteStamp::class.java,
      emptySet(), "noteStamp")

  override fun fromJson(reader: JsonReader): ResultWithNoteStamp {
    var status: String? = null
    var noteStamp: NoteStamp? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is status and 1 is noteStamp, following the order given to Options.of; -1 means an
      // unlisted key.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> noteStamp = noteStampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noteStamp",
            "noteStamp", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared, as in an object carrying only noteStamp, surfaces here as
    // missingProperty for status; an explicit null was already rejected inside the loop.
    return ResultWithNoteStamp(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        noteStamp = noteStamp ?: throw Util.missingProperty("noteStamp", "noteStamp",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResultWithNoteStamp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("noteStamp")
    noteStampAdapter.toJson(writer, value.noteStamp)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ResultWithNoteStamp").append(')') }
}
