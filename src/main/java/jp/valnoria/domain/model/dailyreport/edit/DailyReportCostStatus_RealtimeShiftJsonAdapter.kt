/*
 * Converts JSON objects to and from DailyReportCostStatus.RealtimeShift, which has three required
 * properties: a Long labor cost, a Boolean incomplete flag and an ApiStatus. fromJson rejects a
 * JSON null for any of the three as soon as it is read. After the object closes, it rejects any of
 * the three that was absent, so the constructor only ever receives non-null values. toJson writes
 * the three properties in fixed order and refuses a null value.
 */
package jp.valnoria.domain.model.dailyreport.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.valnoria.domain.model.ApiStatus
import com.squareup.moshi.internal.Util as JsonUtil

class DailyReportCostStatus_RealtimeShiftJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyReportCostStatus.RealtimeShift>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shiftLaborCost",
        "isIncomplete", "shiftApiStatus")

    /**
     * Primitive Long and Boolean adapters match the non-nullable constructor parameters.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "shiftLaborCost")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isIncomplete")

    private val apiStatusAdapter: JsonAdapter<ApiStatus> = moshi.adapter(
        ApiStatus::class.java, emptySet(), "shiftApiStatus")

    override fun toString(): String = "GeneratedJsonAdapter(DailyReportCostStatus.RealtimeShift)"

    override fun fromJson(reader: JsonReader): DailyReportCostStatus.RealtimeShift {
        var shiftLaborCost: Long? = null
        var isIncomplete: Boolean? = null
        var shiftApiStatus: ApiStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names get -1 and are skipped with their values; for a repeated name, the
            // later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shiftLaborCost = longAdapter.fromJson(reader)
                    // The null check throws unexpectedNull, naming the property, for any null the
                    // adapter returns for this value.
                    if (shiftLaborCost == null) {
                        throw JsonUtil.unexpectedNull("shiftLaborCost", "shiftLaborCost",
                            reader)
                    }
                }
                1 -> {
                    isIncomplete = booleanAdapter.fromJson(reader)
                    if (isIncomplete == null) {
                        throw JsonUtil.unexpectedNull("isIncomplete", "isIncomplete",
                            reader)
                    }
                }
                2 -> {
                    shiftApiStatus = apiStatusAdapter.fromJson(reader)
                    if (shiftApiStatus == null) {
                        throw JsonUtil.unexpectedNull("shiftApiStatus", "shiftApiStatus", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run in order, so only the first missing property is reported; for example,
        // {"isIncomplete":true} fails on shiftLaborCost.
        if (shiftLaborCost == null) {
            throw JsonUtil.missingProperty("shiftLaborCost", "shiftLaborCost", reader)
        }
        if (isIncomplete == null) {
            throw JsonUtil.missingProperty("isIncomplete", "isIncomplete", reader)
        }
        if (shiftApiStatus == null) {
            throw JsonUtil.missingProperty("shiftApiStatus", "shiftApiStatus", reader)
        }
        return DailyReportCostStatus.RealtimeShift(shiftLaborCost, isIncomplete, shiftApiStatus)
    }

    override fun toJson(writer: JsonWriter, value: DailyReportCostStatus.RealtimeShift?) {
        if (value == null) {
            // A null value is rejected here; nullSafe() must wrap this adapter to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shiftLaborCost")
        longAdapter.toJson(writer, value.shiftLaborCost)
        writer.name("isIncomplete")
        booleanAdapter.toJson(writer, value.isIncomplete)
        writer.name("shiftApiStatus")
        apiStatusAdapter.toJson(writer, value.shiftApiStatus)
        writer.endObject()
    }
}
