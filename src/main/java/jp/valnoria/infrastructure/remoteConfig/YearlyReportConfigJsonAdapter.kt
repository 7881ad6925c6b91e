/*
 * Converts YearlyReportConfig to and from a JSON object with two required string members. fromJson
 * matches each key against the options table and skips unknown keys. It collects values into
 * nullable locals, so a member given as null and a member left out fail with different Moshi
 * exceptions. toJson writes both members in a fixed order through one shared string adapter.
 */
package jp.valnoria.infrastructure.remoteConfig

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YearlyReportConfigJsonAdapter(moshi: Moshi) : JsonAdapter<YearlyReportConfig>() {
    /**
     * The index order here must match the branches in fromJson, where 0 is iamLiveEventName and 1
     * is readMarkValue.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iamLiveEventName", "readMarkValue")

    /**
     * One String adapter serves both members because neither carries qualifier annotations, which
     * is what the empty set means.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iamLiveEventName")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("YearlyReportConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): YearlyReportConfig {
        var iamLiveEventName: String? = null
        var readMarkValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options. The name and value are then
            // both skipped, so extra remote keys are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws unexpectedNull here. A repeated key simply overwrites the
                // local, so the last value wins.
                0 -> iamLiveEventName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("iamLiveEventName", "iamLiveEventName", reader)
                1 -> readMarkValue = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("readMarkValue", "readMarkValue", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which raises missingProperty. For
        // example, {"readMarkValue":"x"} fails on iamLiveEventName.
        return YearlyReportConfig(
            iamLiveEventName = iamLiveEventName ?: throw JsonUtil.missingProperty("iamLiveEventName", "iamLiveEventName", reader),
            readMarkValue = readMarkValue ?: throw JsonUtil.missingProperty("readMarkValue", "readMarkValue", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: YearlyReportConfig?) {
        // A null value is rejected outright, so a caller that needs null output has to wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iamLiveEventName")
        stringAdapter.toJson(writer, value.iamLiveEventName)
        writer.name("readMarkValue")
        stringAdapter.toJson(writer, value.readMarkValue)
        writer.endObject()
    }
}
