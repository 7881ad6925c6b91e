/*
 * Converts ApiSummaryItemV1 to and from a JSON object with the keys "item" (a string) and
 * "visible" (a boolean). Moshi supplies both inner adapters at construction. fromJson collects
 * each key into a nullable local and builds the object only after the whole JSON object has been
 * consumed.
 */
package jp.valnoria.infrastructure.api.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSummaryItemV1JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSummaryItemV1>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
    	"item", 
    	"visible"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
    	emptySet(), "item")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
    	emptySet(), "visible")

    override fun fromJson(reader: JsonReader): ApiSummaryItemV1 {
    	var item: String? = null
    	var visible: Boolean? = null
        reader.beginObject()
    	while (reader.hasNext()) {
    		// selectName matches the name against options by index. When it returns -1 the
    		// unmatched name is left unread, so skipName and skipValue must both run to move past
    		// it.
    		when (reader.selectName(options)) {
    			0 -> item = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item",
   					reader)
    			1 -> visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
        			"visible", reader)
    			-1 -> {
    				// Unknown name, skip it.
    				reader.skipName()
    				reader.skipValue()
    			}
    		}
    	}
        reader.endObject()
        // Key order in the input does not matter, but both keys are required. {"visible":true}
        // fails here on item, while {"item":"a","visible":null} fails earlier with an
        // unexpected-null error.
        return ApiSummaryItemV1(
            item = item ?: throw Util.missingProperty("item", "item", reader),
        	visible = visible ?: throw Util.missingProperty("visible", "visible", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSummaryItemV1?) {
    	if (value_ == null) {
    		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    	}
        writer.beginObject()
    	writer.name("item")
    	stringAdapter.toJson(writer, value_.item)
     writer.name("visible")
    	booleanAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ApiSummaryItemV1" + ")"
}
