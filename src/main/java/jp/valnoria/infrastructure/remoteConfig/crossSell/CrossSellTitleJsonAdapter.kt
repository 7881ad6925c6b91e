/*
 * Reads and writes CrossSellTitle as a JSON object whose only known property is lpTitle. fromJson
 * records in mask0 whether lpTitle appeared. If it did, the normal constructor gets the read
 * value, even an explicit null. Otherwise a reflectively found constructor with default handling
 * is used and cached in constructorRef. toJson always writes lpTitle, whether null or not.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CrossSellTitleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CrossSellTitle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lpTitle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "lpTitle")

    /**
     * Looked up on the first parse that lacks lpTitle and reused afterwards; Volatile makes the
     * cached value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CrossSellTitle>? = null

    public override fun fromJson(reader: JsonReader): CrossSellTitle {
        var lpTitle: String? = null
        // Bits of properties that were read; cleared bits keep the constructor's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lpTitle = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0, the bit for lpTitle at index 0, even when the value
                    // read was null.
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
        // Equal only when lpTitle was read; for an empty object mask0 stays -1 and the else branch
        // runs, letting the constructor supply its default.
        if (mask0 == 0xfffffffe.toInt()) {
            return CrossSellTitle(
                lpTitle = lpTitle,
            )
        } else {
            // Use the defaults constructor for the missing property.
            val localConstructor: Constructor<CrossSellTitle> = this.constructorRef
                    ?: CrossSellTitle::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask0 still -1, bit 0 is set, so the null passed for lpTitle is replaced by the
            // default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                lpTitle,
                mask0,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: CrossSellTitle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lpTitle")
        nullableStringAdapter.toJson(writer, value.lpTitle)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("CrossSellTitle").append(')') }
}
