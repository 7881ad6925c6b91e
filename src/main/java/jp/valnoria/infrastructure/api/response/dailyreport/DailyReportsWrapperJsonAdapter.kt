/*
 * Reads and writes the JSON object that holds a page of daily reports and a cursor string, passing
 * the list and the string to adapters that Moshi resolves once, when this adapter is built.
 * fromJson accepts the two known keys in any order and skips any other keys. It builds the wrapper
 * only after the closing brace, so an explicit null fails at its key, while an absent key fails
 * once the object has ended. toJson always writes both keys, in a fixed order.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportsWrapper.DailyReport

class DailyReportsWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<DailyReportsWrapper>() {
    /**
     * selectName in fromJson returns the position of the matched name in this list, so reordering
     * these names means renumbering the when branches.
     */
    private val options: Options = Options.of("dailyReports", "nextCursor")
    /**
     * Each list element is parsed by whatever adapter the Moshi instance supplies for DailyReport.
     */
    private val listOfDailyReportAdapter: JsonAdapter<List<DailyReport>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                DailyReport::class.java
            ), emptySet(), "dailyReports"
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "nextCursor"
    )

    override fun fromJson(reader: JsonReader): DailyReportsWrapper {
        var dailyReports: List<DailyReport>? = null
        var nextCursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> dailyReports = listOfDailyReportAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "dailyReports",
                        "dailyReports", reader
                    )
                1 -> nextCursor = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "nextCursor", "nextCursor",
                    reader
                )
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name has to be skipped
                    // before its value can be.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DailyReportsWrapper(
            dailyReports
                ?: throw missingProperty("dailyReports", "dailyReports", reader),
            nextCursor ?: throw missingProperty("nextCursor", "nextCursor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DailyReportsWrapper?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("dailyReports")
        listOfDailyReportAdapter.toJson(writer, value.dailyReports)
        writer.name("nextCursor")
        stringAdapter.toJson(writer, value.nextCursor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyReportsWrapper)"
    }
}
