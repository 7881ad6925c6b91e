/*
 * Reads and writes AltaRoStatus as a JSON object with "clientUserId" and "altaRoSettingRequired".
 * fromJson collects both into nullable locals while skipping unknown keys, then requires both once
 * endObject has been read. toJson writes them in that order using the string and boolean adapters.
 */
package jp.valnoria.feature.altaRo.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AltaRoStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AltaRoStatus>() {
    /**
     * Index order matters: selectName returns 0 for "clientUserId" and 1 for
     * "altaRoSettingRequired", matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("clientUserId", "altaRoSettingRequired")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "clientUserId",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "altaRoSettingRequired",
    )

    override fun fromJson(reader: JsonReader): AltaRoStatus {
        var clientUserId: String? = null
        var altaRoSettingRequired: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either key fails at once with unexpectedNull, while an
                    // absent key fails later with missingProperty.
                    clientUserId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "clientUserId", "clientUserId", reader
                    )
                }
                1 -> {
                    altaRoSettingRequired = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "altaRoSettingRequired", "altaRoSettingRequired", reader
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
        // For example, {"clientUserId":"a"} reads the id but then throws for the missing
        // altaRoSettingRequired.
        return AltaRoStatus(
            clientUserId = clientUserId
                ?: throw missingProperty("clientUserId", "clientUserId", reader),
            altaRoSettingRequired = altaRoSettingRequired
                ?: throw missingProperty(
                    "altaRoSettingRequired", "altaRoSettingRequired", reader
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: AltaRoStatus?) {
        // Passing null throws; wrap the adapter with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("clientUserId")
        stringAdapter.toJson(writer, value.clientUserId)
        writer.name("altaRoSettingRequired")
        booleanAdapter.toJson(writer, value.altaRoSettingRequired)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AltaRoStatus").append(')')
    }
}
