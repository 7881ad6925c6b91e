/*
 * Converts AssignedStoreSetting to and from a JSON object with one akrCodes string-list field.
 * This is the same shape that AkrCodesJsonAdapter reads and writes, so one payload can be decoded
 * by either adapter.
 */
package jp.valnoria.infrastructure.api.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AssignedStoreSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssignedStoreSetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("akrCodes")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "akrCodes")
    /**
     * Reads the object once: unknown keys are skipped, a null akrCodes throws unexpectedNull, and
     * a duplicate key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AssignedStoreSetting {
        reader.beginObject()
        var akrCodes: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> akrCodes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("akrCodes",
                    "akrCodes", reader)
            }
        }
        reader.endObject()
        // The result is built only after endObject, so a body like {} throws missingProperty for
        // akrCodes.
        return AssignedStoreSetting(
            akrCodes = akrCodes ?: throw Util.missingProperty("akrCodes", "akrCodes", reader)
        )
    }

    /**
     * Writes exactly one key, and a null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AssignedStoreSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCodes")
        listOfStringAdapter.toJson(writer, value_.akrCodes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AssignedStoreSetting)"
}
