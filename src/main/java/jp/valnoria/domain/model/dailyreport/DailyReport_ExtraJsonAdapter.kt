/*
 * Reads and writes DailyReport.Extra as a JSON object with the single key handyQsc, and hands that
 * value to the HandyQsc adapter that Moshi supplies at construction. Reading ignores any other
 * key, and writing needs a non-null Extra.
 */
package jp.valnoria.domain.model.dailyreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyReport_ExtraJsonAdapter(moshi: Moshi) : JsonAdapter<DailyReport.Extra>() {
    /**
     * selectName returns a position in this list, so index 0 in fromJson means handyQsc.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("handyQsc")

    private val nullableHandyQscAdapter: JsonAdapter<HandyQsc?> = moshi.adapter(HandyQsc::class.java, emptySet(), "handyQsc")

    override fun fromJson(reader: JsonReader): DailyReport.Extra {
        // Stays null when the key is absent; if the key repeats, the last value read wins.
        var handyQsc: HandyQsc? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> handyQsc = nullableHandyQscAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its whole value must be consumed so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DailyReport.Extra(handyQsc)
    }

    override fun toJson(writer: JsonWriter, value: DailyReport.Extra?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("handyQsc")
        nullableHandyQscAdapter.toJson(writer, value.handyQsc)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("DailyReport.Extra").append(')')
        }
    }
}
