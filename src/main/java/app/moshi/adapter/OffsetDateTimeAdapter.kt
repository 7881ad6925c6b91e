/*
 * Reads and writes OffsetDateTime values as JSON strings through the shared parse and format2
 * helpers, passing null through and rejecting other tokens.
 */
package app.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.OffsetDateTime

class OffsetDateTimeAdapter : JsonAdapter<OffsetDateTime?>() {
    override fun fromJson(reader: JsonReader): OffsetDateTime? {
        val token = reader.peek()
        return when (token) {
            JsonReader.Token.NULL -> reader.nextNull<OffsetDateTime>()
            // Parsing shifts the instant to ZoneProvider's offset, but writing keeps the value's
            // own offset. A value at +05:00 that is written and read back is therefore isEqual to
            // the original but not equals to it, unless the app offset is also +05:00.
            JsonReader.Token.STRING -> parse(reader.nextString())
            else -> throw JsonEncodingException(
                "OffsetDateTimeAdapter: expect string, but found $token."
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OffsetDateTime?) {
        writeOffsetDateTime(writer, value)
    }

    private fun writeOffsetDateTime(writer: JsonWriter, time: OffsetDateTime?) {
        if (time == null) {
            writer.nullValue()
        } else {
            writer.value(time.format2())
        }
    }
}
