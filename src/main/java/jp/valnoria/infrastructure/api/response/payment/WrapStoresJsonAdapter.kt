/*
 * Reads and writes the JSON object {"stores": ...} as WrapStores, delegating the inner value to an
 * adapter Moshi supplies for the type argument; unknown keys are skipped on read.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class WrapStoresJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<WrapStores<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("stores")

    /**
     * Resolved with no qualifier annotations, after the size check above guarantees that types[0]
     * exists.
     */
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "stores")

    override fun fromJson(reader: JsonReader): WrapStores<T> {
        var valueProperty: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With one option, selectName yields 0 for stores or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> valueProperty = tNullableAnyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("stores", "stores", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WrapStores(
            stores = valueProperty ?: throw JsonUtil.missingProperty("stores", "stores", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WrapStores<T>?) {
        // Null wrappers are rejected; callers needing null must use nullSafe(), which writes JSON
        // null instead of calling here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stores")
        tNullableAnyAdapter.toJson(writer, value_.stores)
        writer.endObject()
    }

    /**
     * Capacity 32 matches the output: 21 characters of prefix, 10 of WrapStores and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WrapStores").append(')')
    }
}
