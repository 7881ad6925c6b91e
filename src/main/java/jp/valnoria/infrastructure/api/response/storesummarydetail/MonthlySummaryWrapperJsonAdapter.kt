/*
 * Converts JSON to and from MonthlySummaryWrapper using only the "summary" key. Reading walks the
 * object once, hands the "summary" value to a Summary adapter taken from Moshi, skips every other
 * key, and fails if summary is null or never appears. Writing emits an object with that single key
 * and passes the value to the same Summary adapter, which is resolved once at construction and
 * reused.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MonthlySummaryWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MonthlySummaryWrapper>() {
    /**
     * selectName matches keys against this prepared list, returning 0 for "summary" and -1 for any
     * other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("summary")

    private val summaryAdapter: JsonAdapter<MonthlySummaryWrapper.Summary> =
        moshi.adapter(
            MonthlySummaryWrapper.Summary::class.java,
            emptySet(),
            "summary"
        )

    override fun fromJson(reader: JsonReader): MonthlySummaryWrapper {
        var summary: MonthlySummaryWrapper.Summary? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    summary = summaryAdapter.fromJson(reader)
                    // A JSON null for summary is rejected here, before the missing-key check at
                    // the end.
                    if (summary == null) {
                        throw JsonUtil.unexpectedNull(
                            "summary",
                            "summary",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown keys are dropped as name and value, so {"summary":{…},"note":1}
                    // still parses; if "summary" repeats, the last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before construction so the reader leaves the whole object consumed;
        // an absent "summary" then throws missingProperty.
        reader.endObject()
        return MonthlySummaryWrapper(
            summary = summary ?: throw JsonUtil.missingProperty(
                "summary",
                "summary",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonthlySummaryWrapper?) {
        if (value_ == null) {
            // Null is refused; callers that must write null wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("summary")
        summaryAdapter.toJson(writer, value_.summary)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("MonthlySummaryWrapper").append(')')
        }
}
