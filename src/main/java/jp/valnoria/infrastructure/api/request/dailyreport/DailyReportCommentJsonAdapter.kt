/*
 * Converts DailyReportComment to and from a JSON object with string members akrCode, noteId and
 * commentMessage via Moshi. fromJson scans the members in any order, fills a local slot for each
 * matched name, skips unknown members and builds the object only after endObject. toJson emits the
 * three members in declaration order. Every member is required: a null or absent value raises a
 * JsonDataException from Moshi's Util helpers.
 */
package jp.valnoria.infrastructure.api.request.dailyreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyReportCommentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyReportComment>() {

    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "noteId", "commentMessage")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "akrCode")

    @Suppress("ktlint:standard:max-line-length")
    override fun fromJson(reader: JsonReader): DailyReportComment {
        var akrCode: String? = null
        var noteId: String? = null
        var commentMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier slot without error.
            when (reader.selectName(options)) {
                0 -> {
                    akrCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("akrCode", "akrCode", reader)
                }

                1 -> {
                    noteId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("noteId", "noteId", reader)
                }

                2 -> {
                    commentMessage =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentMessage", "commentMessage", reader)
                }

                else -> {
                    // An unmatched name is still pending after selectName, so skipName must run
                    // before skipValue to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DailyReportComment(
            akrCode = akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
            noteId = noteId ?: throw Util.missingProperty("noteId", "noteId", reader),
            commentMessage =
                commentMessage
                    ?: throw Util.missingProperty(
                        "commentMessage",
                        "commentMessage",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DailyReportComment?,
    ) {
        // Accepts non-null values only; callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value.akrCode)
        writer.name("noteId")
        stringAdapter.toJson(writer, value.noteId)
        writer.name("commentMessage")
        stringAdapter.toJson(writer, value.commentMessage)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the label length: 21 characters for "GeneratedJsonAdapter(", 18 for
     * DailyReportComment and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DailyReportComment").append(')')
    }
}
