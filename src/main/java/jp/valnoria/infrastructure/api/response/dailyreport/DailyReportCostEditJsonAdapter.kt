/*
 * Reads and writes DailyReportCostEdit, a required status string plus an optional nested
 * DailyReport, using adapters obtained from Moshi at construction. Unlike status, the dailyReport
 * value is not checked for null in either direction.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyReportCostEditJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyReportCostEdit>() {
    /**
     * Index 0 maps to status and index 1 to dailyReport in the when below, so the order of these
     * names must not change independently.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(*arrayOf("status", "dailyReport"))

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "status"
        )

    private val nullableDailyReportAdapter:
        JsonAdapter<DailyReportCostEdit.DailyReport?> =
        moshi.adapter(
            DailyReportCostEdit.DailyReport::class.java,
            emptySet(), "dailyReport"
        )

    override fun fromJson(reader: JsonReader): DailyReportCostEdit {
        var status: String? = null
        var dailyReport: DailyReportCostEdit.DailyReport? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "status", "status",
                        reader
                    )

                // There is no null check here. An explicit JSON null and an absent key both leave
                // dailyReport null, and a repeated key replaces an earlier object with the later
                // value, even a null one.
                1 -> dailyReport = nullableDailyReportAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DailyReportCostEdit(
            status = status ?: throw JsonUtil.missingProperty("status", "status", reader),
            dailyReport = dailyReport
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyReportCostEdit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("dailyReport")
        // value_.dailyReport may be null here and is passed unchanged to the nested adapter, which
        // decides how a missing report is written.
        nullableDailyReportAdapter.toJson(writer, value_.dailyReport)
        writer.endObject()
    }

    /**
     * The capacity 41 is the label's exact length: 21 characters of prefix, 19 of class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DailyReportCostEdit").append(')')
    }
}
