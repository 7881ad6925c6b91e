/*
 * Reads and writes LocalDate values as JSON strings with the shared ISO_DATE formatter, passing
 * JSON null through both ways and rejecting any other token with JsonEncodingException.
 */
package app.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter : JsonAdapter<LocalDate?>() {
    override fun fromJson(reader: JsonReader): LocalDate? {
        val token = reader.peek()
        return when (token) {
            JsonReader.Token.NULL -> reader.nextNull<LocalDate>()
            // A malformed string fails inside LocalDate.parse with DateTimeParseException, not
            // JsonEncodingException.
            JsonReader.Token.STRING -> LocalDate.parse(reader.nextString(), formatter)
            else -> throw JsonEncodingException("LocalDateAdapter: expect string, but found $token.")
        }
    }

    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        writeDate(writer, value)
    }

    private fun writeDate(writer: JsonWriter, date: LocalDate?) {
        if (date == null) {
            writer.nullValue()
        } else {
            val formatted = formatter.format(date)
            writer.value(formatted)
        }
    }

    companion object {
        /**
         * When parsing, ISO_DATE also accepts a trailing offset and drops it; a LocalDate has no
         * offset, so formatting prints only year, month and day.
         */
        private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE
    }
}
