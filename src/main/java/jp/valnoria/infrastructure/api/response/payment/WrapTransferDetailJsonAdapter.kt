/*
 * Maps the JSON object {"transferDetail": ...} to WrapTransferDetail and back, with the inner
 * value handled by a Moshi delegate adapter for the type argument. Reading requires the key with a
 * non-null value; writing requires a non-null wrapper.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class WrapTransferDetailJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<WrapTransferDetail<T>>() {
    /**
     * Checked before the delegate field below indexes types[0].
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("transferDetail")

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "transferDetail")

    override fun fromJson(reader: JsonReader): WrapTransferDetail<T> {
        var valueProperty: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The delegate reads the whole inner value; a null result fails immediately with
                // unexpectedNull naming the key.
                0 -> valueProperty = tNullableAnyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("transferDetail", "transferDetail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // valueProperty is still null here when the key never appeared, which becomes
        // missingProperty.
        return WrapTransferDetail(
            transferDetail = valueProperty ?: throw JsonUtil.missingProperty("transferDetail", "transferDetail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WrapTransferDetail<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transferDetail")
        tNullableAnyAdapter.toJson(writer, value_.transferDetail)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact result length: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WrapTransferDetail").append(')')
    }
}
