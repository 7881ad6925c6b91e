/*
 * Converts between JSON objects and CrossSellLink with Moshi, requiring both labelText and lpTitle
 * as non-null strings. fromJson collects the two values in any key order, skips unknown keys, and
 * builds the value only after the object is closed. toJson writes both keys back in a fixed order.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CrossSellLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CrossSellLink>() {
    /**
     * The indices 0 and 1 returned by selectName follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("labelText", "lpTitle")

    /**
     * One String adapter serves both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "labelText")

    public override fun fromJson(reader: JsonReader): CrossSellLink {
        var labelText: String? = null
        var lpTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present null throws here via Util.unexpectedNull; an absent key is caught after endObject
                // via Util.missingProperty.
                0 -> labelText = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("labelText",
                        "labelText", reader)
                1 -> lpTitle = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("lpTitle",
                        "lpTitle", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Checks for absent keys wait until this point, so either key may appear anywhere in the
        // object.
        reader.endObject()
        return CrossSellLink(
            labelText = labelText ?: throw com.squareup.moshi.internal.Util.missingProperty("labelText", "labelText", reader),
            lpTitle = lpTitle ?: throw com.squareup.moshi.internal.Util.missingProperty("lpTitle", "lpTitle", reader)
        )
    }

    /**
     * Writes labelText and then lpTitle. A null root value is rejected, and nullSafe() wraps the
     * adapter to write one.
     */
    public override fun toJson(writer: JsonWriter, value: CrossSellLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("labelText")
        stringAdapter.toJson(writer, value.labelText)
        writer.name("lpTitle")
        stringAdapter.toJson(writer, value.lpTitle)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of GeneratedJsonAdapter(CrossSellLink).
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CrossSellLink").append(')') }
}
