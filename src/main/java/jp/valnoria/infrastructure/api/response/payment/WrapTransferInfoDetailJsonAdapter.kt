/*
 * Serialises WrapTransferInfoDetail as an object with the single key transferInfoDetail,
 * delegating the inner value to the adapter Moshi gives for the one type argument. Construction
 * must receive exactly one type. Every read walks the whole object, skipping unknown keys, before
 * building the result.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class WrapTransferInfoDetailJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<WrapTransferInfoDetail<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("transferInfoDetail")

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "transferInfoDetail")

    override fun fromJson(reader: JsonReader): WrapTransferInfoDetail<T> {
        var valueProperty: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"x":1,"transferInfoDetail":{}} skips x, then stores the delegate's
                // result for {}.
                0 -> valueProperty = tNullableAnyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("transferInfoDetail", "transferInfoDetail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the missing-key check below.
        reader.endObject()
        return WrapTransferInfoDetail(
            transferInfoDetail = valueProperty ?: throw JsonUtil.missingProperty("transferInfoDetail", "transferInfoDetail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WrapTransferInfoDetail<T>?) {
        // A nullable wrapper needs Moshi's nullSafe(); a null reaching here throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transferInfoDetail")
        tNullableAnyAdapter.toJson(writer, value_.transferInfoDetail)
        writer.endObject()
    }

    /**
     * Capacity 44 equals 21 prefix characters, 22 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WrapTransferInfoDetail").append(')')
    }
}
