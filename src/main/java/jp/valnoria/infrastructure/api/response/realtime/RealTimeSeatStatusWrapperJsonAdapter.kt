/*
 * Reads and writes the RealTimeSeatStatusWrapper JSON object. Its only recognised key is
 * seatStatus, and any other key is skipped. The contents of seatStatus are handled by the
 * RealTimeSeatStatus adapter obtained from Moshi.
 */
package jp.valnoria.infrastructure.api.response.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RealTimeSeatStatusWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RealTimeSeatStatusWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("seatStatus")

    private val nullableRealTimeSeatStatusAdapter: JsonAdapter<RealTimeSeatStatusWrapper.RealTimeSeatStatus?> =
        moshi.adapter(RealTimeSeatStatusWrapper.RealTimeSeatStatus::class.java, emptySet(), "seatStatus")

    override fun fromJson(reader: JsonReader): RealTimeSeatStatusWrapper {
        // If seatStatus is absent, this stays null and the wrapper is built with no status.
        var _seatStatus: RealTimeSeatStatusWrapper.RealTimeSeatStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for seatStatus and -1 for any other name. A repeated seatStatus
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> _seatStatus = nullableRealTimeSeatStatusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unknown key and skipValue drops its whole value, nested
                    // content included, so the loop stays on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RealTimeSeatStatusWrapper(
            seatStatus = _seatStatus,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RealTimeSeatStatusWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seatStatus")
        nullableRealTimeSeatStatusAdapter.toJson(writer, value_.seatStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RealTimeSeatStatusWrapper").append(')')
    }
}
