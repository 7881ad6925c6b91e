/*
 * Converts DailyReportStamp to and from a JSON object with Moshi. fromJson collects akrCode,
 * noteId and stampCode into nullable locals in any input order, then requires all three once the
 * object ends. toJson writes the same three names in a fixed order. Both directions share one
 * String adapter resolved when the adapter is constructed.
 */
package jp.valnoria.infrastructure.api.request.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyReportStampJsonAdapter(moshi: Moshi) : JsonAdapter<DailyReportStamp>() {
    /**
     * Positions in this table are the values selectName returns: "noteId" yields 1, and any name
     * not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "noteId", "stampCode")

    /**
     * A single String adapter handles every field, because all three properties are non-null
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "akrCode")

    override fun fromJson(reader: JsonReader): DailyReportStamp {
        reader.beginObject()
        var akrCode: String? = null
        var noteId: String? = null
        var stampCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values instead of failing
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key with a null value fails immediately; a key that reappears
                // overwrites the earlier value.
                0 -> akrCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("akrCode", "akrCode", reader)
                1 -> noteId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("noteId", "noteId", reader)
                2 -> stampCode = stringAdapter.fromJson(reader) ?:
                        throw JsonUtil.unexpectedNull("stampCode", "stampCode", reader)
            }
        }
        reader.endObject()
        // A missing key is reported only here, after the whole object has been consumed.
        return DailyReportStamp(
                akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
                noteId = noteId ?: throw JsonUtil.missingProperty("noteId", "noteId", reader),
                stampCode = stampCode ?: throw JsonUtil.missingProperty("stampCode", "stampCode", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: DailyReportStamp?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.name("noteId")
        stringAdapter.toJson(writer, value_.noteId)
        writer.name("stampCode")
        stringAdapter.toJson(writer, value_.stampCode)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length: a 21-character prefix, the 16-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DailyReportStamp").append(')')
    }
}
