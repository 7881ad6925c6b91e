/*
 * Converts DailyShiftDetailActual to and from JSON objects whose two keys hold date-times. How a
 * date-time is encoded is left to whatever LocalDateTime adapter the supplied Moshi provides. This
 * class only enforces which keys must be present and non-null.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime

@Suppress("unused")
class DailyShiftDetailActualJsonAdapter(moshi: Moshi) : JsonAdapter<DailyShiftDetailActual>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("actualStartTime", "actualEndTime")

    /**
     * Moshi has no built-in adapter for java.time types, so this lookup needs one registered on
     * the Moshi passed in.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "actualStartTime")

    /**
     * Looked up for the same Java type. The difference is that its result is stored without a null
     * check.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "actualEndTime")

    override fun fromJson(reader: JsonReader): DailyShiftDetailActual {
        var actualStartTime: LocalDateTime? = null
        var actualEndTime: LocalDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actualStartTime = localDateTimeAdapter.fromJson(reader) ?: throw
                    JsonUtil.unexpectedNull("actualStartTime", "actualStartTime", reader)
                // A missing key and an explicit null both leave actualEndTime null.
                1 -> actualEndTime = nullableLocalDateTimeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only actualStartTime is checked: {"actualEndTime":null} alone throws here, while a start
        // time alone builds an object with a null end.
        return DailyShiftDetailActual(
            actualStartTime = actualStartTime ?: throw
                JsonUtil.missingProperty("actualStartTime", "actualStartTime",
                reader), actualEndTime = actualEndTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyShiftDetailActual?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actualStartTime")
        localDateTimeAdapter.toJson(writer, value_.actualStartTime)
        writer.name("actualEndTime")
        nullableLocalDateTimeAdapter.toJson(writer, value_.actualEndTime)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
        append("GeneratedJsonAdapter").append('(').append("DailyShiftDetailActual").append(')')
    }
}
