/*
 * Converts between JSON objects keyed by monthlyTransferInfo and WrapMonthlyTransferInfo, passing
 * the inner value through a delegate adapter that Moshi resolves for the single type argument. The
 * constructor validates the type array before the delegate is built. fromJson and toJson then
 * share that delegate and the name options.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class WrapMonthlyTransferInfoJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<WrapMonthlyTransferInfo<T>>() {
    /**
     * Runs before the delegate field is initialised, so a wrong-sized types array fails with this
     * message rather than at types[0].
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("monthlyTransferInfo")

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "monthlyTransferInfo")

    override fun fromJson(reader: JsonReader): WrapMonthlyTransferInfo<T> {
        var valueProperty: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result from the delegate, as for a JSON null, throws here; a repeated key
                // simply overwrites the earlier value.
                0 -> valueProperty = tNullableAnyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("monthlyTransferInfo", "monthlyTransferInfo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object, or one without the key, reaches this throw only after endObject has
        // consumed it.
        return WrapMonthlyTransferInfo(
            monthlyTransferInfo = valueProperty ?: throw JsonUtil.missingProperty("monthlyTransferInfo", "monthlyTransferInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WrapMonthlyTransferInfo<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("monthlyTransferInfo")
        tNullableAnyAdapter.toJson(writer, value_.monthlyTransferInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("WrapMonthlyTransferInfo").append(')')
    }
}
