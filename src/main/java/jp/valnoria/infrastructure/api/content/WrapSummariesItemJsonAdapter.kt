/*
 * Moshi adapter for WrapSummariesItem<T>. It requires exactly one type argument, resolves the
 * adapter for that argument once, and hands the summariesItem value to that adapter in both
 * directions.
 */
package jp.valnoria.infrastructure.api.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class WrapSummariesItemJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<WrapSummariesItem<T>>() {
    /**
     * Moshi passes the concrete argument for T here. An empty or longer array throws
     * IllegalArgumentException, so an array of size 2 reports "received 2".
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
    	"summariesItem"
    )
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0],
        emptySet(), "summariesItem")

    override fun toString(): String = "GeneratedJsonAdapter(" + "WrapSummariesItem" + ")"

    override fun fromJson(reader: JsonReader): WrapSummariesItem<T> {
    	var summariesItem: T? = null
        reader.beginObject()
    	while (reader.hasNext()) {
    		when (reader.selectName(options)) {
    			// The value's shape is whatever types[0] dictates, such as a JSON array for
    			// List<Int>. A JSON null throws, and a later duplicate key replaces an earlier
    			// one.
    			0 -> summariesItem = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summariesItem",
           			"summariesItem", reader)
    			-1 -> {
    				// Unknown name, skip it.
    				reader.skipName()
    				reader.skipValue()
    			}
    		}
    	}
        reader.endObject()
        return WrapSummariesItem<T>(
            summariesItem = summariesItem ?: throw Util.missingProperty("summariesItem", "summariesItem", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WrapSummariesItem<T>?) {
    	if (value_ == null) {
    		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    	}
        writer.beginObject()
    	writer.name("summariesItem")
    	tNullableAnyAdapter.toJson(writer, value_.summariesItem)
        writer.endObject()
    }
}
