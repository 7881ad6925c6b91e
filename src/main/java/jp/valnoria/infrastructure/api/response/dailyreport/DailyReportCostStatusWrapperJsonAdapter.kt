/*
 * Converts the single-property DailyReportCostStatusWrapper to and from JSON. It passes the
 * costStatus value to the adapter Moshi supplies for
 * DailyReportCostStatusWrapper.DailyReportCostStatus. Reading ignores other keys and throws if
 * costStatus is null or absent.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyReportCostStatusWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<DailyReportCostStatusWrapper>() {

    /**
     * With only one name, selectName yields 0 for costStatus and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("costStatus"))
    
    private val dailyReportCostStatusAdapter: JsonAdapter<DailyReportCostStatusWrapper.DailyReportCostStatus> =
        moshi.adapter(DailyReportCostStatusWrapper.DailyReportCostStatus::class.java, emptySet(), "costStatus")

    override fun fromJson(reader: JsonReader): DailyReportCostStatusWrapper {
        var costStatus: DailyReportCostStatusWrapper.DailyReportCostStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> costStatus = dailyReportCostStatusAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("costStatus", "costStatus", reader)
            }
        }
        reader.endObject()
        // A JSON object with no costStatus, such as an empty one, reaches this point with the
        // local still null and fails with a missing-property error.
        return DailyReportCostStatusWrapper(
            costStatus ?: throw JsonUtil.missingProperty("costStatus", "costStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyReportCostStatusWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("costStatus")
        dailyReportCostStatusAdapter.toJson(writer, value_.costStatus)
        writer.endObject()
    }

    /**
     * The capacity 50 is the label length: 21 for the prefix, 28 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DailyReportCostStatusWrapper").append(')')
    }
}
