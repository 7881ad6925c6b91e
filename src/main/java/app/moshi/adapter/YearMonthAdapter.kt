/*
 * Reads and writes YearMonth values as JSON strings, passing null through and rejecting other
 * tokens with JsonEncodingException.
 */
package app.moshi.adapter

import app.boxing.parseYearMonthOrNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.YearMonth

class YearMonthAdapter : JsonAdapter<YearMonth?>() {
    override fun fromJson(reader: JsonReader): YearMonth? {
        val token = reader.peek()
        return when (token) {
            JsonReader.Token.NULL -> reader.nextNull<YearMonth>()
            JsonReader.Token.STRING -> {
                val str = reader.nextString()
                // A string that parseYearMonthOrNull cannot handle ends in IllegalStateException
                // from error, not JsonEncodingException, so a catch for JSON errors alone does not
                // see it.
                str.parseYearMonthOrNull() ?: error("YearMonthAdapter: can't parse $str")
            }
            else -> throw JsonEncodingException(
                "YearMonthAdapter: expect string?, but found $token."
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: YearMonth?) {
        writeYearMonth(writer, value)
    }

    private fun writeYearMonth(writer: JsonWriter, month: YearMonth?) {
        if (month == null) {
            writer.nullValue()
        } else {
            // YearMonth.toString gives a four-digit year, a hyphen and a two-digit month.
            val formatted = month.toString()
            writer.value(formatted)
        }
    }
}
