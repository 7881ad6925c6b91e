package jp.valnoria.infrastructure.api.itemAnalysis

import J6.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class WrapAnalysisTagGroupJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<WrapAnalysisTagGroup<T>>() {
    
    init {
        // Exactly one type argument is required for T; any other count fails at construction, not
        // on first parse.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("analysisTagGroup")

    /**
     * Built for whatever T resolves to, e.g. a List<String> argument gives a list adapter.
     */
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0],
        emptySet(), "analysisTagGroup")

    override fun fromJson(reader: JsonReader): WrapAnalysisTagGroup<T> {
        reader.g()
        var analysisTagGroup: T? = null
        while (reader.T()) {
            when (reader.X0(options)) {
                -1 -> {
                    reader.z1()
                    reader.A1()
                }
                // T may not be null: an explicit JSON null throws here, and a missing key throws
                // after the loop.
                0 -> analysisTagGroup = tNullableAnyAdapter.fromJson(reader) ?:
                        throw a_2.w("analysisTagGroup", "analysisTagGroup", reader)
            }
        }
        reader.I()
        return WrapAnalysisTagGroup<T>(
            analysisTagGroup = analysisTagGroup ?: throw a_2.n("analysisTagGroup",
                "analysisTagGroup", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WrapAnalysisTagGroup<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.f0("analysisTagGroup")
        tNullableAnyAdapter.toJson(writer, value_.analysisTagGroup)
        writer.K()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WrapAnalysisTagGroup)"
}
