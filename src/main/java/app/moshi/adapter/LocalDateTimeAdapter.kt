/*
 * Maps LocalDateTime to a JSON string by treating the local value as wall-clock time at
 * ZoneProvider's offset. Reading uses the shared parse helper, which accepts text with or without
 * an offset and shifts it to that offset before the offset is dropped. Writing attaches the offset
 * and formats the result with format2.
 */
package app.moshi.adapter

import app.time.ZoneProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDateTime

class LocalDateTimeAdapter : JsonAdapter<LocalDateTime?>() {
    override fun fromJson(reader: JsonReader): LocalDateTime? {
        val token = reader.peek()
        return when (token) {
            JsonReader.Token.NULL -> reader.nextNull<LocalDateTime>()
            JsonReader.Token.STRING -> {
                val string = reader.nextString()
                // For example, with an app offset of +02:00, a string ending in T10:00Z becomes
                // 12:00 local.
                parse(string).toLocalDateTime()
            }
            else -> throw JsonEncodingException("LocalDateTimeAdapter: expect string, but found $token.")
        }
    }

    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        writeLocalDateTime(writer, value)
    }

    private fun writeLocalDateTime(writer: JsonWriter, time: LocalDateTime?) {
        if (time == null) {
            writer.nullValue()
        } else {
            // The written string carries the app offset, so reading it back gives the same local
            // value.
            val zoned = time.atOffset(ZoneProvider.zoneId())
            val formatted = zoned.format2()
            writer.value(formatted)
        }
    }
}
