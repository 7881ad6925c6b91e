/*
 * Reads and writes the wrapper's JSON object, whose only recognized key is "shifts". The nested
 * value goes through an adapter that Moshi supplies for RealtimeShifts. fromJson walks the keys
 * and skips unknown ones, then requires that shifts was seen. toJson writes that single key.
 */
package jp.valnoria.infrastructure.api.response.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RealtimeShiftsWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<RealtimeShiftsWrapper>() {
    /**
     * selectName returns 0 for "shifts" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shifts")
    private val realtimeShiftsAdapter: JsonAdapter<RealtimeShiftsWrapper.RealtimeShifts> =
        moshi.adapter(RealtimeShiftsWrapper.RealtimeShifts::class.java, emptySet(), "shifts")

    override fun fromJson(reader: JsonReader): RealtimeShiftsWrapper {
        reader.beginObject()

        var shifts: RealtimeShiftsWrapper.RealtimeShifts? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws instead of leaving shifts unset. A repeated key overwrites
                // the earlier value.
                0 -> {
                    // shifts
                    shifts = realtimeShiftsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shifts", "shifts", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Reached for input such as {} or {"other":1}, and the error names the missing property.
        if (shifts == null) {
            throw Util.missingProperty("shifts", "shifts", reader)
        }

        return RealtimeShiftsWrapper(shifts)
    }

    override fun toJson(writer: JsonWriter, value_: RealtimeShiftsWrapper?) {
        // A null value is refused, so callers that need null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("shifts")
        realtimeShiftsAdapter.toJson(writer, value_.shifts)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RealtimeShiftsWrapper)"
    }
}
