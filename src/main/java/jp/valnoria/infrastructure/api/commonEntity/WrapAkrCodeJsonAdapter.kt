/*
 * Reads and writes WrapAkrCode as a JSON object with one string key, "akrCode", through a Moshi
 * string adapter fetched once in the constructor. fromJson and toJson mirror each other, so an
 * object written by one can be read back by the other.
 */
package jp.valnoria.infrastructure.api.commonEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WrapAkrCodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WrapAkrCode>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
    	"akrCode"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
    	emptySet(), "akrCode")

    override fun fromJson(reader: JsonReader): WrapAkrCode {
    	var akrCode: String? = null
        reader.beginObject()
    	while (reader.hasNext()) {
    		when (reader.selectName(options)) {
    			// A JSON null here fails at once with an unexpected-null error, and a repeated key
    			// simply overwrites the earlier value.
    			0 -> akrCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("akrCode",
   					"akrCode", reader)
    			-1 -> {
    				// Unknown name, skip it.
    				reader.skipName()
    				reader.skipValue()
    			}
    		}
    	}
        reader.endObject()
        // Reaching here with akrCode still null means the key never appeared, so an input of {}
        // fails with a missing-property error.
        return WrapAkrCode(
            akrCode = akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WrapAkrCode?) {
    	if (value_ == null) {
    		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    	}
        writer.beginObject()
    	writer.name("akrCode")
    	stringAdapter.toJson(writer, value_.akrCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "WrapAkrCode" + ")"
}
