/*
 * Reads and writes a DailyLaborCostWrapper as a JSON object with the single key dailyLaborCost.
 * The nested record is handed to a DailyLaborCost adapter obtained from Moshi at construction.
 * Other keys are skipped, and the key must be present and non-null.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyLaborCostWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyLaborCostWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dailyLaborCost")

    /**
     * The nested record's own fields are converted by this adapter, not by this class.
     */
    private val dailyLaborCostAdapter:
            JsonAdapter<DailyLaborCostWrapper.DailyLaborCost> =
            moshi.adapter(DailyLaborCostWrapper.DailyLaborCost::class.java, emptySet(), "dailyLaborCost")

    override fun fromJson(reader: JsonReader): DailyLaborCostWrapper {
        var dailyLaborCost: DailyLaborCostWrapper.DailyLaborCost? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails immediately, naming dailyLaborCost as both the property and
                // the JSON key.
                0 -> dailyLaborCost = dailyLaborCostAdapter.fromJson(reader) ?: throw
                    JsonUtil.unexpectedNull("dailyLaborCost", "dailyLaborCost", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Its value is consumed too, so an unknown key of any shape is passed over
                    // whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction fails with missingProperty if the loop never matched index 0.
        return DailyLaborCostWrapper(
            dailyLaborCost = dailyLaborCost ?: throw JsonUtil.missingProperty("dailyLaborCost",
               "dailyLaborCost", reader)
        )
    }

    /**
     * Writes only the one key; the nested adapter writes the record's fields.
     */
    override fun toJson(writer: JsonWriter, value_: DailyLaborCostWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dailyLaborCost")
        dailyLaborCostAdapter.toJson(writer, value_.dailyLaborCost)
        writer.endObject()
    }

    /**
     * 43 is the exact output length: 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("DailyLaborCostWrapper")
        append(')')
    }
}
