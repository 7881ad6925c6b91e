/*
 * Converts UrlBlacklist objects to and from a JSON object holding one "urls" array of strings,
 * using Moshi. Reading walks the object's names, hands the "urls" value to a list-of-strings
 * adapter, skips other names, and records in a bit mask whether "urls" was seen. If it was, the
 * constructor is called directly; if not, a constructor that takes the mask and a marker is looked
 * up once, kept in a volatile field, and used so UrlBlacklist applies its default for urls.
 * Writing always emits "urls" through the same list adapter.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class UrlBlacklistJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UrlBlacklist>() {
    private val options: JsonReader.Options = JsonReader.Options.of("urls")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "urls",
        )

    @Volatile
    private var constructorRef: Constructor<UrlBlacklist>? = null

    override fun fromJson(reader: JsonReader): UrlBlacklist {
        var urls: List<String>? = null
        // Bit 0 set means urls has not been read yet; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for urls throws instead of falling back to the default.
                    urls =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("urls", "urls", reader)
                    // Clearing bit 0 marks urls as supplied, so -1 becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only after urls was read, which makes the cast to a non-null list hold.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return UrlBlacklist(
                urls = urls as List<String>,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UrlBlacklist> =
                this.constructorRef ?: UrlBlacklist::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask still has bit 0 set, so the default-argument constructor supplies urls; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                urls,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UrlBlacklist?,
    ) {
        // Null values are refused here; wrap the adapter in .nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urls")
        listOfStringAdapter.toJson(writer, value_.urls)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UrlBlacklist").append(')')
    }
}
