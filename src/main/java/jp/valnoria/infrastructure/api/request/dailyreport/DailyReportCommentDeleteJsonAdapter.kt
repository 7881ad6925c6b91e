/*
 * Maps DailyReportCommentDelete to and from a JSON object with string members akrCode, noteId and
 * commentId. fromJson reads the members in any order into local nullable slots, matched by their
 * index in the options table. It constructs the object once the closing brace is consumed. toJson
 * writes the three members in a fixed order. All three are required on read, and a null value is
 * rejected on write.
 */
package jp.valnoria.infrastructure.api.request.dailyreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyReportCommentDeleteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyReportCommentDelete>() {

    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "noteId", "commentId")

    /**
     * One String adapter serves all three members because they share a type and have no qualifier
     * annotations; the field name passed here is used only in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "akrCode")

    @Suppress("ktlint:standard:max-line-length")
    override fun fromJson(reader: JsonReader): DailyReportCommentDelete {
        var akrCode: String? = null
        var noteId: String? = null
        var commentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0, 1 or 2 for the table's names in order, so commentId gives 2;
            // unknown names fall to the else branch.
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
                    commentId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentId", "commentId", reader)
                }

                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing member throws with its name and the reader's path. A JSON null was already
        // rejected inside the loop, so these checks catch only absent keys.
        return DailyReportCommentDelete(
            akrCode = akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
            noteId = noteId ?: throw Util.missingProperty("noteId", "noteId", reader),
            commentId = commentId ?: throw Util.missingProperty("commentId", "commentId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DailyReportCommentDelete?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value.akrCode)
        writer.name("noteId")
        stringAdapter.toJson(writer, value.noteId)
        writer.name("commentId")
        stringAdapter.toJson(writer, value.commentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DailyReportCommentDelete").append(')')
    }
}
