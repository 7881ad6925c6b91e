/*
 * Converts JSON objects to and from DailyShiftDetailPlanned, sending both timestamps through one
 * LocalDateTime adapter taken from the Moshi instance at construction. fromJson reads keys in any
 * order into nullable locals and builds the object only after the closing brace. An explicit null
 * therefore fails at once, while an absent key is caught only at the end. toJson writes both
 * fields in a fixed order.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime

class DailyShiftDetailPlannedJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyShiftDetailPlanned>() {
    /**
     * The index of each name here is what selectName returns, so the 0 and 1 branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("plannedStartTime", "plannedEndTime")

    /**
     * This single adapter also serves plannedEndTime, even though it is requested under the
     * plannedStartTime name.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "plannedStartTime")

    override fun fromJson(reader: JsonReader): DailyShiftDetailPlanned {
        var plannedStartTime: LocalDateTime? = null
        var plannedEndTime: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one, and a JSON null
                // throws here without waiting for the missing-key check.
                0 -> plannedStartTime = this.localDateTimeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "plannedStartTime", "plannedStartTime", reader
                )
                1 -> plannedEndTime = this.localDateTimeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "plannedEndTime", "plannedEndTime", reader
                )
            }
        }
        reader.endObject()
        return DailyShiftDetailPlanned(
            plannedStartTime = plannedStartTime ?: throw JsonUtil.missingProperty("plannedStartTime", "plannedStartTime", reader), 
            plannedEndTime = plannedEndTime ?: throw JsonUtil.missingProperty("plannedEndTime", "plannedEndTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyShiftDetailPlanned?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plannedStartTime")
        this.localDateTimeAdapter.toJson(writer, value_.plannedStartTime)
        writer.name("plannedEndTime")
        this.localDateTimeAdapter.toJson(writer, value_.plannedEndTime)
        writer.endObject()
    }

    /**
     * A capacity of 45 matches the finished string exactly: 21 characters for the prefix, 23 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DailyShiftDetailPlanned").append(')')
    }
}
