/*
 * Turns a JSON object holding transferInfoSummary into WrapTransferInfoSummary and back. The inner
 * value goes through a delegate adapter Moshi builds for the single type argument, so its JSON
 * shape is whatever that adapter accepts. Reads fail when the key is absent or null; writes fail
 * on a null wrapper.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class WrapTransferInfoSummaryJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<WrapTransferInfoSummary<T>>() {
    init {
        // Guards the types[0] lookup in the delegate initialiser below; zero or two types throw
        // IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("transferInfoSummary")

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "transferInfoSummary")

    override fun fromJson(reader: JsonReader): WrapTransferInfoSummary<T> {
        // Stays null until the key is read, which is how a missing key is detected after the loop.
        var valueProperty: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> valueProperty = tNullableAnyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("transferInfoSummary", "transferInfoSummary", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WrapTransferInfoSummary(
            transferInfoSummary = valueProperty ?: throw JsonUtil.missingProperty("transferInfoSummary", "transferInfoSummary", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WrapTransferInfoSummary<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transferInfoSummary")
        tNullableAnyAdapter.toJson(writer, value_.transferInfoSummary)
        // Closes the object opened by beginObject, giving {"transferInfoSummary":...}.
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("WrapTransferInfoSummary").append(')')
    }
}
