/*
 * Converts AkrCodes to and from a JSON object whose akrCodes field is a list of strings, decoded
 * and encoded through a list adapter obtained from the Moshi instance.
 */
package jp.valnoria.infrastructure.api.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AkrCodesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AkrCodes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("akrCodes")

    /**
     * The type is built as List<String>, so Moshi supplies an adapter that also handles each
     * element.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "akrCodes")

    override fun fromJson(reader: JsonReader): AkrCodes {
        reader.beginObject()
        var akrCodes: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null list is rejected here, while an empty array [] is accepted and yields an
                // empty list.
                0 -> akrCodes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("akrCodes",
                    "akrCodes", reader)
            }
        }
        reader.endObject()
        // A missing key throws missingProperty after the reader has already consumed the closing
        // brace.
        return AkrCodes(
            akrCodes = akrCodes ?: throw Util.missingProperty("akrCodes", "akrCodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AkrCodes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCodes")
        listOfStringAdapter.toJson(writer, value_.akrCodes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AkrCodes)"
}
