/*
 * Maps JSON objects holding status and noteComment to ResultWithNoteComment and back. fromJson
 * reads the keys in any order into nullable locals, skips unknown keys, and builds the object only
 * after the closing brace. Both fields are required: an explicit null fails at once with
 * unexpectedNull, and a missing key fails with missingProperty. toJson writes status and then
 * noteComment, and it throws for a null value.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.valnoria.infrastructure.api.response.dailyreport.NoteComment

class ResultWithNoteCommentJsonAdapter(moshi: Moshi) : JsonAdapter<ResultWithNoteComment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "noteComment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val noteCommentAdapter: JsonAdapter<NoteComment> = moshi.adapter(NoteComment::class.java,
      emptySet(), "noteComment")

  /**
   * For example, an object with only a status key is consumed to its end, and the call then throws
   * missingProperty for noteComment when building the result.
   */
  override fun fromJson(reader: JsonReader): ResultWithNoteComment {
    var status: String? = null
    var noteComment: NoteComment? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> noteComment = noteCommentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noteComment",
            "noteComment", reader)
        else -> {
          // skipName followed by skipValue discards both the unmatched key and its value, leaving
          // the reader at the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResultWithNoteComment(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        noteComment = noteComment ?: throw Util.missingProperty("noteComment", "noteComment",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResultWithNoteComment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("noteComment")
    noteCommentAdapter.toJson(writer, value.noteComment)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ResultWithNoteComment").append(')') }
}
