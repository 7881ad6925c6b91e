/*
 * Reads and writes MonthlyTotalWrapper as an object with the single key "monthlyTotal". Reading
 * scans the keys, sends the matching value to a MonthlyTotal adapter obtained from Moshi at
 * construction, and throws if that value is JSON null or the key is missing once the object
 * closes. Any other key is skipped along with its value. Writing reverses this, opening an object,
 * naming the key and delegating the body to the same nested adapter.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MonthlyTotalWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MonthlyTotalWrapper>() {
    /**
     * Index 0 of these options is "monthlyTotal"; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("monthlyTotal")

    private val monthlyTotalAdapter: JsonAdapter<MonthlyTotalWrapper.MonthlyTotal> =
        moshi.adapter(
            MonthlyTotalWrapper.MonthlyTotal::class.java,
            emptySet(),
            "monthlyTotal"
        )

    override fun fromJson(reader: JsonReader): MonthlyTotalWrapper {
        var monthlyTotal: MonthlyTotalWrapper.MonthlyTotal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    monthlyTotal = monthlyTotalAdapter.fromJson(reader)
                    // A present but null value fails immediately with unexpectedNull.
                    if (monthlyTotal == null) {
                        throw JsonUtil.unexpectedNull(
                            "monthlyTotal",
                            "monthlyTotal",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Both calls are needed: skipName consumes the key and skipValue its whole
                    // value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, monthlyTotal is still null and missingProperty throws.
        return MonthlyTotalWrapper(
            monthlyTotal = monthlyTotal ?: throw JsonUtil.missingProperty(
                "monthlyTotal",
                "monthlyTotal",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonthlyTotalWrapper?) {
        if (value_ == null) {
            // Null input is refused; nullSafe() is needed to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("monthlyTotal")
        monthlyTotalAdapter.toJson(writer, value_.monthlyTotal)
        writer.endObject()
    }

    /**
     * Labels the adapter with its target type for debugging; 41 is the exact label length.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("MonthlyTotalWrapper").append(')')
        }
}
