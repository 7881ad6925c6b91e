/*
 * Converts DailyReportCostStatus.CustomItem to and from a JSON object with an id, a name and an
 * optional numeric value. It builds the object through its constructor once all keys are read and
 * writes the three keys back in a fixed order.
 */
package jp.valnoria.domain.model.dailyreport.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class DailyReportCostStatus_CustomItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyReportCostStatus.CustomItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customItemId", "customItemName", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customItemId")
    /**
     * Boxed Double adapter, so value may be a JSON null; an absent key and an explicit null both
     * leave value null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("DailyReportCostStatus.CustomItem").append(')')
    }

    /**
     * Id and name are required. A JSON null for either fails at once with unexpectedNull, and a
     * missing key fails after endObject with missingProperty. Unknown keys are skipped, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): DailyReportCostStatus.CustomItem {
        var customItemId: String? = null
        var customItemName: String? = null
        var value: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customItemId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("customItemId", "customItemId", reader)
                }
                1 -> {
                    customItemName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("customItemName", "customItemName", reader)
                }
                2 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return DailyReportCostStatus.CustomItem(
            customItemId = customItemId ?: throw JsonUtil.missingProperty("customItemId", "customItemId", reader),
            customItemName = customItemName ?: throw JsonUtil.missingProperty("customItemName", "customItemName", reader),
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyReportCostStatus.CustomItem?) {
        // A null CustomItem is refused, so nullable writes need the adapter returned by
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customItemId")
        stringAdapter.toJson(writer, value_.customItemId)
        writer.name("customItemName")
        stringAdapter.toJson(writer, value_.customItemName)
        writer.name("value")
        // Whether a null value appears in the output depends on the writer's serializeNulls
        // setting.
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
