/*
 * Converts AkrCode to and from a JSON object with a single string field akrCode, and skips other
 * keys on read.
 */
package jp.valnoria.infrastructure.api.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AkrCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AkrCode>() {
    /**
     * Index 0 below refers to akrCode, and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "akrCode")

    override fun fromJson(reader: JsonReader): AkrCode {
        reader.beginObject()
        var akrCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for akrCode throws rather than storing null, and if the key repeats,
                // the last value wins.
                0 -> akrCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("akrCode",
                    "akrCode", reader)
            }
        }
        reader.endObject()
        // For example {"other":1} skips the unknown key and then throws missingProperty for
        // akrCode.
        return AkrCode(
            akrCode = akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader)
        )
    }

    /**
     * A null value throws, so callers wanting null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AkrCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AkrCode)"
}
