/*
 * Converts ApiSummaryItemV2 to and from a JSON object with the keys "item", "visible" and
 * "isDefault". One string adapter and one boolean adapter, both resolved from Moshi in the
 * constructor, serve all three fields. Reading fills nullable locals in any key order, and toJson
 * always writes the keys in that fixed order.
 */
package jp.valnoria.infrastructure.api.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSummaryItemV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSummaryItemV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
    	"item", 
    	"visible",
     "isDefault"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
    	emptySet(), "item")
    /**
     * This one adapter is shared by both boolean fields, visible and isDefault.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
    	emptySet(), "visible")

    override fun fromJson(reader: JsonReader): ApiSummaryItemV2 {
    	var item: String? = null
    	var visible: Boolean? = null
        var isDefault: Boolean? = null
        reader.beginObject()
    	while (reader.hasNext()) {
    		when (reader.selectName(options)) {
    			0 -> item = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item",
   					reader)
    			1 -> visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
        			"visible", reader)
                // Index 2 matches the third entry in options, so the order of options must stay in
                // step with these branch numbers.
                2 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", 
					"isDefault", reader)
    			-1 -> {
    				// Unknown name, skip it.
    				reader.skipName()
    				reader.skipValue()
    			}
    		}
    	}
        reader.endObject()
        // All three keys are required. {"item":"a","visible":true} with no isDefault throws a
        // missing-property error here, while any extra keys were already skipped.
        return ApiSummaryItemV2(
            item = item ?: throw Util.missingProperty("item", "item", reader),
        	visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
        	isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSummaryItemV2?) {
    	// Null input throws instead of being written as JSON null.
    	if (value_ == null) {
    		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    	}
        writer.beginObject()
    	writer.name("item")
    	stringAdapter.toJson(writer, value_.item)
     writer.name("visible")
    	booleanAdapter.toJson(writer, value_.visible)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ApiSummaryItemV2" + ")"
}
