/*
 * Converts between JSON objects and CrossSellUrl with Moshi: url is required and non-null, while
 * text is optional and may be null. fromJson records in a bit mask whether text was read. If it
 * was, the primary constructor is called directly. Otherwise a reflected Kotlin defaults
 * constructor, cached in constructorRef after the first lookup, lets text take its default. toJson
 * writes both keys in a fixed order.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CrossSellUrlJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CrossSellUrl>() {
    /**
     * This key order fixes the selectName indices: url is 0 and text is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "url")

    /**
     * Lets a JSON null for text decode to null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<CrossSellUrl>? = null

    public override fun fromJson(reader: JsonReader): CrossSellUrl {
        var url: String? = null
        var text: String? = null
        // Bits of properties that were read; cleared bits keep the constructor's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null url throws here; a missing one throws below via Util.missingProperty.
                0 -> url = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("url", "url",
                        reader)
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the position of text among the constructor parameters, so the
                    // value read, even null, overrides the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When text was read, the mask is -1 without 0x2, which is 0xfffffffd. An object such as
        // {"url":"a"} leaves the mask at -1 and takes the else branch.
        if (mask0 == 0xfffffffd.toInt()) {
            return CrossSellUrl(
                url = url ?: throw com.squareup.moshi.internal.Util.missingProperty("url", "url", reader),
                text = text,
            )
        } else {
            // Use the defaults constructor for the missing property.
            val localConstructor: Constructor<CrossSellUrl> = this.constructorRef
                    ?: CrossSellUrl::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments are url, text, the mask with bit 1 still set so that text takes its
            // default, and null for the marker parameter.
            return localConstructor.newInstance(
                url ?: throw com.squareup.moshi.internal.Util.missingProperty("url", "url", reader),
                text,
                mask0,
                null,
            )
        }
    }

    /**
     * A null text is written as a JSON null, which the writer's serializeNulls setting decides
     * whether to keep.
     */
    public override fun toJson(writer: JsonWriter, value: CrossSellUrl?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * The capacity 34 matches the length of GeneratedJsonAdapter(CrossSellUrl).
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CrossSellUrl").append(')') }
}
