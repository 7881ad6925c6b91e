/*
 * Reads and writes the wrapper object whose only key, basicSetting, holds a BasicSettings; that
 * value goes through the BasicSettings adapter obtained from Moshi.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [BasicSettingsResult].
 */
internal class BasicSettingsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasicSettingsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("basicSetting")

    private val basicSettingsAdapter: JsonAdapter<BasicSettings> =
        moshi.adapter(BasicSettings::class.java, emptySet(), "basicSetting")

    override fun fromJson(reader: JsonReader): BasicSettingsResult {
        var basicSetting: BasicSettings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null under this key throws instead of leaving the field
                    // unset.
                    basicSetting = basicSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basicSetting",
                        "basicSetting",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // basicSetting has no default, so an object without the key fails here with a
        // missing-property error; if the key repeats, the last value wins.
        return BasicSettingsResult(basicSetting ?: throw Util.missingProperty("basicSetting", "basicSetting", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BasicSettingsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        writer.beginObject()
        writer.name("basicSetting")
        // The nested settings go through the same adapter that fromJson uses, so all four
        // BasicSettings keys are written.
        basicSettingsAdapter.toJson(writer, value_.basicSetting)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(41).apply { append("GeneratedJsonAdapter(").append("BasicSettingsResult").append(')') }.toString() // ktlint-disable
    }
}
