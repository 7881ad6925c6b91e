/*
 * Converts DailyReportStampDelete to and from a JSON object with Moshi. Reading matches each name
 * against a fixed options table and stores values in nullable locals. The instance is built only
 * after the object closes, so key order in the input does not matter. Writing emits the three
 * fields in a fixed order through one shared String adapter.
 */
package jp.valnoria.infrastructure.api.request.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyReportStampDeleteJsonAdapter(moshi: Moshi) : JsonAdapter<DailyReportStampDelete>() {
    /**
     * The index order here must match the when branches in fromJson: akrCode is 0, noteId is 1 and
     * stampId is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "noteId", "stampId")

    /**
     * One String adapter, fetched once from the Moshi instance, serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "akrCode")

    override fun fromJson(reader: JsonReader): DailyReportStampDelete {
        reader.beginObject()
        var akrCode: String? = null
        var noteId: String? = null
        var stampId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key such as "extra" selects -1, and both its name and its value
                    // are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here, while an absent key throws missingProperty
                // after the loop; a repeated key keeps its last value.
                0 -> akrCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("akrCode", "akrCode", reader)
                1 -> noteId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("noteId", "noteId", reader)
                2 -> stampId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("stampId", "stampId", reader)
            }
        }
        reader.endObject()
        return DailyReportStampDelete(
                akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
                noteId = noteId ?: throw JsonUtil.missingProperty("noteId", "noteId", reader),
                stampId = stampId ?: throw JsonUtil.missingProperty("stampId", "stampId", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: DailyReportStampDelete?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.name("noteId")
        stringAdapter.toJson(writer, value_.noteId)
        writer.name("stampId")
        stringAdapter.toJson(writer, value_.stampId)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length: a 21-character prefix, the 22-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DailyReportStampDelete").append(')')
    }
}
