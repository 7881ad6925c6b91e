/*
 * Converts between JSON objects and Arguments values for Moshi. Reading lets Moshi's readJsonValue
 * build plain maps, lists and scalars, then convertValue rebuilds that tree recursively, so every
 * nested object becomes an Arguments and every array becomes an ArgumentList. Writing does not
 * walk the tree; it hands the value's toString output straight to the writer.
 */
package app.moshi.adapter

import app.collections.Arguments
import app.collections.ArgumentList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer

class JsonObjectAdapter : JsonAdapter<Arguments?>() {
    override fun fromJson(reader: JsonReader): Arguments? {
        val token = reader.peek()
        return when (token) {
            JsonReader.Token.NULL -> reader.nextNull<Arguments>()
            // Only a top-level object reaches this branch, so the Map case of convertValue runs
            // first and the cast holds.
            JsonReader.Token.BEGIN_OBJECT -> convertValue(reader.readJsonValue()) as Arguments
            else -> throw JsonEncodingException("JsonObjectAdapter: expect JsonObject, but found $token.")
        }
    }

    override fun toJson(writer: JsonWriter, value: Arguments?) {
        writeJsonObject(writer, value)
    }

    private fun writeJsonObject(writer: JsonWriter, value: Arguments?) {
        if (value == null) {
            writer.nullValue()
        } else {
            val json = value.toString()
            // The object's string form is written as raw JSON.
            writer.value(Buffer().writeUtf8(json))
        }
    }

    companion object {
        @Suppress("USELESS_CAST")
        private fun convertValue(value: Any?): Any? = when (value) {
            // Map keys are turned into strings with toString. Numbers stay as readJsonValue
            // delivered them, which in Moshi is Double, so 3 reads back as 3.0.
            null,
            is String,
            is Number,
            is Boolean -> value as Any?
            is List<*> -> ArgumentList(value.map { convertValue(it) })
            is Map<*, *> -> value
                .entries
                .associateTo(Arguments()) { (k, v) -> k.toString() to convertValue(v) }
            else -> throw JsonEncodingException(
                "decodeJsonReaderValue: unsupported type ${value::class.java}"
            )
        }
    }
}
