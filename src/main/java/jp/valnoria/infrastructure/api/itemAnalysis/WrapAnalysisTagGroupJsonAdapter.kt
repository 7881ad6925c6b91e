/*
 * Converts WrapAnalysisTagGroup<T> to and from a JSON object holding one analysisTagGroup field.
 * The constructor takes the concrete type for T, and the delegate adapter for that type decodes
 * and encodes the field's value, while unknown keys are skipped on read.
 */
package jp.valnoria.infrastructure.api.itemAnalysis

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class WrapAnalysisTagGroupJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<WrapAnalysisTagGroup<T>>() {
    
    /**
     * Throws IllegalArgumentException when the count is not exactly one, before types[0] is read
     * below.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("analysisTagGroup")

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0],
        emptySet(), "analysisTagGroup")

    override fun fromJson(reader: JsonReader): WrapAnalysisTagGroup<T> {
        reader.beginObject()
        var analysisTagGroup: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Even if T itself is nullable, a null decoded value is rejected, so a JSON null
                // here always throws.
                0 -> analysisTagGroup = tNullableAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("analysisTagGroup", "analysisTagGroup", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, the object cannot be built and missingProperty is thrown.
        return WrapAnalysisTagGroup<T>(
            analysisTagGroup = analysisTagGroup ?: throw Util.missingProperty("analysisTagGroup",
                "analysisTagGroup", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WrapAnalysisTagGroup<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("analysisTagGroup")
        tNullableAnyAdapter.toJson(writer, value_.analysisTagGroup)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WrapAnalysisTagGroup)"
}
