/*
 * Converts a DailyReportNoteStatusWrapper to and from a JSON object whose only key is
 * "noteStatus". The nested object is handled by a DailyReportNoteStatus adapter taken from the
 * Moshi instance at construction. fromJson scans every key and skips any other name. It fails if
 * "noteStatus" is null or never appears. toJson writes that one key.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyReportNoteStatusWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyReportNoteStatusWrapper>() {
    /**
     * Only "noteStatus" is matched, at index 0; every other name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("noteStatus")

    private val dailyReportNoteStatusAdapter: JsonAdapter<DailyReportNoteStatusWrapper.DailyReportNoteStatus>
            = moshi.adapter(DailyReportNoteStatusWrapper.DailyReportNoteStatus::class.java,
            emptySet(), "noteStatus")

    override fun fromJson(reader: JsonReader): DailyReportNoteStatusWrapper {
        var noteStatus: DailyReportNoteStatusWrapper.DailyReportNoteStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The delegate reads the whole nested object, and a JSON null there throws
                // unexpectedNull instead of leaving the field unset.
                0 -> noteStatus = dailyReportNoteStatusAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("noteStatus", "noteStatus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed entirely, so extra fields around noteStatus do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with noteStatus still null and throws
        // missingProperty.
        return DailyReportNoteStatusWrapper(
            noteStatus = noteStatus ?: throw Util.missingProperty("noteStatus",
                    "noteStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyReportNoteStatusWrapper?) {
        // Null values are rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("noteStatus")
        dailyReportNoteStatusAdapter.toJson(writer, value_.noteStatus)
        writer.endObject()
    }

    /**
     * The capacity 50 is the length of the built text: 21 + 28 + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
            .append("DailyReportNoteStatusWrapper")
            .append(')')
    }
}
