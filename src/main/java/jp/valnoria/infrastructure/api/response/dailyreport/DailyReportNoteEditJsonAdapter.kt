/*
 * Converts a DailyReportNoteEdit to and from a JSON object with the keys "status" and
 * "dailyReport". The constructor gets one delegate adapter for each value from the given Moshi
 * instance. fromJson reads keys until the object ends, hands each known value to its delegate and
 * skips everything else. It then requires both fields to be set. toJson writes both keys in a
 * fixed order.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyReportNoteEditJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyReportNoteEdit>() {
    /**
     * selectName returns each name's position in this list, so "status" is 0 and "dailyReport" is
     * 1; reordering it must be matched in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "dailyReport")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    private val dailyReportDetailAdapter: JsonAdapter<DailyReportDetail> =
        moshi.adapter(DailyReportDetail::class.java, emptySet(), "dailyReport")

    override fun fromJson(reader: JsonReader): DailyReportNoteEdit {
        var status: String? = null
        var dailyReport: DailyReportDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once; if a key appears twice, the later value
                // wins.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> dailyReport = dailyReportDetailAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dailyReport", "dailyReport",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value lets input such as
                    // {"status":"ok","extra":1,"dailyReport":{}} still parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty, so {"status":"ok"} fails on
        // dailyReport.
        return DailyReportNoteEdit(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            dailyReport = dailyReport ?: throw Util.missingProperty("dailyReport",
                    "dailyReport", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyReportNoteEdit?) {
        if (value_ == null) {
            // Null is refused here; callers that need null output must use the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("dailyReport")
        dailyReportDetailAdapter.toJson(writer, value_.dailyReport)
        writer.endObject()
    }

    /**
     * The capacity 41 is the length of the built text: 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DailyReportNoteEdit").append(')') }
}
