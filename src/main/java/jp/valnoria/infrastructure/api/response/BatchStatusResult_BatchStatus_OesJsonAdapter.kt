/*
 * Converts the Oes object nested in BatchStatusResult.BatchStatus to and from a JSON object with
 * the keys isCompleted and latestDate. fromJson walks the object's keys, matches each against the
 * options table by index, and hands each value to a Boolean or String adapter obtained once from
 * the Moshi instance. toJson writes the same two keys in a fixed order. Both fields are required
 * and must be non-null when read.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BatchStatusResult_BatchStatus_OesJsonAdapter(moshi: Moshi) : JsonAdapter<BatchStatusResult.BatchStatus.Oes>() {
    /**
     * The order here fixes the indexes that the when branches in fromJson rely on: 0 is
     * isCompleted and 1 is latestDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isCompleted", "latestDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isCompleted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "latestDate")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("BatchStatusResult.BatchStatus.Oes")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): BatchStatusResult.BatchStatus.Oes {
        var isCompleted: Boolean? = null
        var latestDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails here at once through unexpectedNull, so it is
                // never treated as an absent key.
                0 -> isCompleted = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isCompleted", "isCompleted", reader)
                1 -> latestDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("latestDate", "latestDate", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null and throws missingProperty; if a key
        // appears twice, the last value read is kept.
        return BatchStatusResult.BatchStatus.Oes(
                isCompleted = isCompleted ?: throw Util.missingProperty("isCompleted",
                "isCompleted", reader),
                latestDate = latestDate ?: throw Util.missingProperty("latestDate",
                        "latestDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BatchStatusResult.BatchStatus.Oes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isCompleted")
        booleanAdapter.toJson(writer, value_.isCompleted)
        writer.name("latestDate")
        stringAdapter.toJson(writer, value_.latestDate)
        writer.endObject()
    }
}
