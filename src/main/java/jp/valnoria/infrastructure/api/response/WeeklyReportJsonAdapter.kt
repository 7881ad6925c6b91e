/*
 * Converts between a JSON object and a WeeklyReport, reading its four named fields in any order
 * and writing them back in a fixed order. fromJson keeps one local per field. It rejects an
 * explicit null as soon as it is read, skips unrecognized names, and checks after the closing
 * brace that every field appeared. Both directions hand value conversion to adapters fetched once
 * from the given Moshi instance when the adapter is built.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

class WeeklyReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeeklyReport>() {
    /**
     * Each name's position in this list is the branch number matched in fromJson, so reordering it
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "scheduledDate",
        "thisWeekEndDate", "thisWeekStartDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "category")

    /**
     * This one adapter serves all three date fields.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
        emptySet(), "scheduledDate")

    override fun fromJson(reader: JsonReader): WeeklyReport {
        var category: String? = null
        var scheduledDate: LocalDate? = null
        var thisWeekEndDate: LocalDate? = null
        var thisWeekStartDate: LocalDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 for a name not listed; for
            // example, "thisWeekEndDate" yields 2.
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here, while an absent key fails later when
                // the report is built.
                0 -> category = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("category",
                   "category", reader)

                1 -> scheduledDate = localDateAdapter.fromJson(reader) ?: throw
                    JsonUtil.unexpectedNull("scheduledDate", "scheduledDate", reader)

                2 -> thisWeekEndDate = localDateAdapter.fromJson(reader) ?: throw
                    JsonUtil.unexpectedNull("thisWeekEndDate", "thisWeekEndDate", reader)

                3 -> thisWeekStartDate = localDateAdapter.fromJson(reader) ?: throw
                    JsonUtil.unexpectedNull("thisWeekStartDate", "thisWeekStartDate", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name; otherwise the
                    // value would be read as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null here was never seen in the object. If a key repeats, the last value
        // read wins.
        return WeeklyReport(
            category = category ?: throw JsonUtil.missingProperty("category", "category", reader),
            scheduledDate = scheduledDate ?: throw JsonUtil.missingProperty("scheduledDate",
               "scheduledDate", reader),
            thisWeekEndDate = thisWeekEndDate ?: throw JsonUtil.missingProperty("thisWeekEndDate",
               "thisWeekEndDate", reader),
            thisWeekStartDate = thisWeekStartDate ?: throw JsonUtil.missingProperty("thisWeekStartDate",
               "thisWeekStartDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WeeklyReport?) {
        if (value_ == null) {
            // Null is rejected outright, so nullable values need the nullSafe wrapper named in the
            // message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("scheduledDate")
        localDateAdapter.toJson(writer, value_.scheduledDate)
        writer.name("thisWeekEndDate")
        localDateAdapter.toJson(writer, value_.thisWeekEndDate)
        writer.name("thisWeekStartDate")
        localDateAdapter.toJson(writer, value_.thisWeekStartDate)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the result, 21 for the prefix plus 12 for the type name plus 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("WeeklyReport")
        append(')')
    }
}
