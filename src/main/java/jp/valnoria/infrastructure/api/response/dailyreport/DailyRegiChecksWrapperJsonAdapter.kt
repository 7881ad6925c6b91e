/*
 * Converts between JSON objects and DailyRegiChecksWrapper, a list of VeltaTix entries plus a
 * nextCursor string. The constructor gets an adapter for each of the two property types from the
 * Moshi instance, and fromJson and toJson pass every value through them. Keys may arrive in any
 * order, and unknown keys are skipped.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DailyRegiChecksWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyRegiChecksWrapper>() {

    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this order: dailyRegiChecks is 0 and nextCursor is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dailyRegiChecks", "nextCursor")

    private val listOfVeltaTixAdapter: JsonAdapter<List<DailyRegiChecksWrapper.VeltaTix>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DailyRegiChecksWrapper.VeltaTix::class.java
            ), emptySet<Annotation>(), "dailyRegiChecks"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "nextCursor")

    override fun fromJson(reader: JsonReader): DailyRegiChecksWrapper {
        var dailyRegiChecks: List<DailyRegiChecksWrapper.VeltaTix>? = null
        var nextCursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is dropped along with its whole value, nested objects or
                    // arrays included, so reading resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> dailyRegiChecks = listOfVeltaTixAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "dailyRegiChecks", "dailyRegiChecks", reader
                    )

                1 -> nextCursor = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("nextCursor", "nextCursor", reader)
            }
        }
        reader.endObject()
        // This runs only after the whole object is read. A key repeated in the input keeps its
        // last value, and a key never seen fails here: for example, an object holding only
        // dailyRegiChecks throws for nextCursor.
        return DailyRegiChecksWrapper(
            dailyRegiChecks
                ?: throw JsonUtil.missingProperty("dailyRegiChecks", "dailyRegiChecks", reader),
            nextCursor ?: throw JsonUtil.missingProperty("nextCursor", "nextCursor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyRegiChecksWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dailyRegiChecks")
        listOfVeltaTixAdapter.toJson(writer, value_.dailyRegiChecks)
        writer.name("nextCursor")
        stringAdapter.toJson(writer, value_.nextCursor)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DailyRegiChecksWrapper").append(')')
    }
}
