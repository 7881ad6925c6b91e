/*
 * Serializes DailyReportNoteKey as a JSON object holding the strings akrCode and noteId, using
 * Moshi. fromJson matches member names against a two-entry options table and stores each value in
 * a nullable local. It constructs the key after the object closes. toJson writes akrCode and then
 * noteId. When reading, both members must be present and non-null.
 */
package jp.valnoria.infrastructure.api.request.dailyreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyReportNoteKeyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyReportNoteKey>() {

    /**
     * selectName maps akrCode to 0 and noteId to 1. For input {"noteId":"n","akrCode":"a"} it
     * returns 1 and then 0, so member order in the JSON does not matter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "noteId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "akrCode")

    @Suppress("ktlint:standard:max-line-length")
    override fun fromJson(reader: JsonReader): DailyReportNoteKey {
        var akrCode: String? = null
        var noteId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once instead of being left for the
                    // missing-property check below.
                    akrCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("akrCode", "akrCode", reader)
                }

                1 -> {
                    noteId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("noteId", "noteId", reader)
                }

                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DailyReportNoteKey(
            akrCode = akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
            noteId = noteId ?: throw Util.missingProperty("noteId", "noteId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DailyReportNoteKey?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value.akrCode)
        writer.name("noteId")
        stringAdapter.toJson(writer, value.noteId)
        writer.endObject()
    }

    /**
     * Capacity 40 is 21 characters of prefix, 18 for DailyReportNoteKey and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DailyReportNoteKey").append(')')
    }
}
