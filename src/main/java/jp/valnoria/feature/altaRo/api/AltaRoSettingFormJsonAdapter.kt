/*
 * Converts AltaRoSettingForm to and from a JSON object with one "subscribe" key. fromJson walks
 * the object's names, keeps the last "subscribe" value it sees and skips other keys. It builds the
 * form only after endObject. toJson writes the one key through the same boolean adapter.
 */
package jp.valnoria.feature.altaRo.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AltaRoSettingFormJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AltaRoSettingForm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscribe")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "subscribe",
    )

    override fun fromJson(reader: JsonReader): AltaRoSettingForm {
        var subscribe: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With one option, selectName yields 0 for "subscribe" and -1 for any other name, so
            // no other branch is needed; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    subscribe = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "subscribe", "subscribe", reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "subscribe", such as {}, ends here with missingProperty's exception.
        return AltaRoSettingForm(
            subscribe = subscribe
                ?: throw missingProperty("subscribe", "subscribe", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AltaRoSettingForm?) {
        // A null form is rejected; callers that need to write null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("subscribe")
        booleanAdapter.toJson(writer, value.subscribe)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AltaRoSettingForm").append(')')
    }
}
