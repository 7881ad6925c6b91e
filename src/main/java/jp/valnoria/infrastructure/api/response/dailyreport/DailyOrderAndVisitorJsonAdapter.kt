/*
 * Converts DailyOrderAndVisitor to and from a JSON object holding the single required key
 * businessDateStartHour. fromJson reads keys until the object ends, skips unknown ones and builds
 * the value only after endObject. toJson writes the one key back.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyOrderAndVisitorJsonAdapter(moshi: Moshi) : JsonAdapter<DailyOrderAndVisitor>() {
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "businessDateStartHour")

    private val options = JsonReader.Options.of("businessDateStartHour")

    override fun fromJson(reader: JsonReader): DailyOrderAndVisitor {
        reader.beginObject()

        var businessDateStartHour: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the Int adapter throws unexpectedNull; if the key repeats, the last
                // value wins.
                0 -> businessDateStartHour = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("businessDateStartHour", "businessDateStartHour", reader)
                -1 -> {
                    // Unmatched keys, such as "extra": [1, 2], are skipped name first, then value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If the key never appeared, the variable is still null and missingProperty is thrown, so
        // {} fails.
        return DailyOrderAndVisitor(
            businessDateStartHour = businessDateStartHour ?: throw JsonUtil.missingProperty("businessDateStartHour", "businessDateStartHour", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyOrderAndVisitor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("businessDateStartHour")
        intAdapter.toJson(writer, value_.businessDateStartHour)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact length: 21 for "GeneratedJsonAdapter(", 20 for "DailyOrderAndVisitor"
        // and 1 for ')'.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("DailyOrderAndVisitor").append(')')
        }
    }
}
