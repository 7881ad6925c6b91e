/*
 * Reads and writes DailyReportDetailWrapper as a one-key JSON object, handing the nested report to
 * the DailyReportDetail adapter obtained from Moshi.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DailyReportDetailWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<DailyReportDetailWrapper>() {

    private val options = JsonReader.Options.of("dailyReport")

    private val dailyReportAdapter: JsonAdapter<DailyReportDetail> =
        moshi.adapter(DailyReportDetail::class.java, emptySet(), "dailyReport")

    /**
     * Extra keys are skipped; a null dailyReport value throws unexpectedNull at once, and an
     * absent key throws missingProperty after the whole object is consumed.
     */
    override fun fromJson(reader: JsonReader): DailyReportDetailWrapper {
        var dailyReport: DailyReportDetail? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key appears more than once, the last value read wins.
                    dailyReport = dailyReportAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dailyReport", "dailyReport", reader)
                }
            }
        }
        reader.endObject()

        return DailyReportDetailWrapper(
            dailyReport = dailyReport ?: throw Util.missingProperty("dailyReport", "dailyReport", reader)
        )
    }

    /**
     * Only the dailyReport key is written; the inner adapter serializes the report's own fields.
     */
    override fun toJson(writer: JsonWriter, value_: DailyReportDetailWrapper?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("dailyReport")
        dailyReportAdapter.toJson(writer, value_.dailyReport)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is 21 characters of prefix, 24 of the class name and one parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("DailyReportDetailWrapper").append(')')
        }
    }
}
