/*
 * Moshi adapter for WrapStoreList<T> that hands the storeList value to whatever adapter Moshi
 * supplies for the concrete type argument. The constructor checks the type arguments and then
 * resolves that inner adapter once, and fromJson and toJson reuse it on every call.
 */
package jp.valnoria.infrastructure.api.commonEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class WrapStoreListJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<WrapStoreList<T>>() {
    /**
     * types holds the actual argument for T, so WrapStoreList<List<String>> passes one entry,
     * List<String>. Any other count throws IllegalArgumentException before the inner adapter is
     * looked up.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
    	"storeList"
    )
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0],
        emptySet(), "storeList")

    override fun toString(): String = "GeneratedJsonAdapter(" + "WrapStoreList" + ")"

    override fun fromJson(reader: JsonReader): WrapStoreList<T> {
    	var storeList: T? = null
        reader.beginObject()
    	while (reader.hasNext()) {
    		when (reader.selectName(options)) {
    			// Even though T is unbounded, a JSON null value is rejected here. Unknown keys are
    			// skipped, so {"storeList":[],"x":1} still reads.
    			0 -> storeList = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeList",
           			"storeList", reader)
    			-1 -> {
    				// Unknown name, skip it.
    				reader.skipName()
    				reader.skipValue()
    			}
    		}
    	}
        reader.endObject()
        return WrapStoreList<T>(
            storeList = storeList ?: throw Util.missingProperty("storeList", "storeList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WrapStoreList<T>?) {
    	if (value_ == null) {
    		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    	}
        writer.beginObject()
    	writer.name("storeList")
    	tNullableAnyAdapter.toJson(writer, value_.storeList)
        writer.endObject()
    }
}
