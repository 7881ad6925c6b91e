/*
 * Maps DailyShiftWorkingTime to and from a JSON object with two required integers. A single Int
 * adapter from Moshi serves both keys. fromJson keeps each value in a nullable local so it can
 * tell a key that never appeared from one that did.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.valnoria.infrastructure.api.response.dailyreport.DailyShiftAttendance.DailyShiftWorkingTime

@Suppress("unused")
class DailyShiftAttendance_DailyShiftWorkingTimeJsonAdapter(moshi: Moshi) : JsonAdapter<DailyShiftWorkingTime>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("actualValue", "plannedValue")

    /**
     * Shared by actualValue and plannedValue, since both are non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "actualValue")

    override fun fromJson(reader: JsonReader): DailyShiftWorkingTime {
        // The nullable locals act as seen flags. Because 0 is a valid value, null rather than zero
        // marks an absent key.
        var actualValue: Int? = null
        var plannedValue: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actualValue = intAdapter.fromJson(reader) ?: throw
                    JsonUtil.unexpectedNull("actualValue", "actualValue", reader)
                1 -> plannedValue = intAdapter.fromJson(reader) ?: throw
                    JsonUtil.unexpectedNull("plannedValue", "plannedValue", reader)
                -1 -> {
                    reader.skipName()
                    // Extra keys are skipped, so a payload with additional fields still decodes.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values must be present: {"actualValue":480} throws a missing-property error for
        // plannedValue, while {"actualValue":0,"plannedValue":0} succeeds.
        return DailyShiftWorkingTime(
            actualValue = actualValue ?: throw JsonUtil.missingProperty("actualValue",
                "actualValue", reader),
            plannedValue = plannedValue ?: throw JsonUtil.missingProperty("plannedValue",
                "plannedValue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyShiftWorkingTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actualValue")
        intAdapter.toJson(writer, value_.actualValue)
        writer.name("plannedValue")
        intAdapter.toJson(writer, value_.plannedValue)
        writer.endObject()
    }

    /**
     * Label only, used when the adapter is printed.
     */
    override fun toString(): String =
        buildString(64) {
        append("GeneratedJsonAdapter").append('(').append("DailyShiftAttendance.DailyShiftWorkingTime").append(')')
    }
}
