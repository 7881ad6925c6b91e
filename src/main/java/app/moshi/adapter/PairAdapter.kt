/*
 * Writes a Pair as a two-element JSON array and reads one back, giving each element to the adapter
 * resolved for its type argument. A null at either position is read or written here, so the
 * element adapters only see non-null values. Reading consumes the whole array, skipping any
 * entries after the second before calling endArray.
 */
package app.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PairAdapter(
    private val firstAdapter: JsonAdapter<Any?>,
    private val secondAdapter: JsonAdapter<Any?>
) : JsonAdapter<Pair<*, *>?>() {
    override fun fromJson(reader: JsonReader): Pair<*, *>? {
        val token = reader.peek()
        if (token == JsonReader.Token.NULL) {
            return reader.nextNull<Pair<*, *>>()
        }

        reader.beginArray()

        val first = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any?>()
        } else {
            firstAdapter.fromJson(reader)
        }

        val second = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any?>()
        } else {
            secondAdapter.fromJson(reader)
        }

        // For example, ["a", null, 7] reads "a" through firstAdapter and null directly, then
        // discards the 7 so that the reader sits after the closing bracket.
        while (reader.hasNext()) {
            // skip any extra elements before closing the array.
            reader.skipValue()
        }

        reader.endArray()

        return first to second
    }

    override fun toJson(writer: JsonWriter, value: Pair<*, *>?) {
        writePair(writer, value)
    }

    private fun writePair(writer: JsonWriter, value: Pair<*, *>?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // The first element is written before the second, in the same order fromJson reads
            // them.
            writer.beginArray()

            if (value.first == null) {
                writer.nullValue()
            } else {
                firstAdapter.toJson(writer, value.first)
            }

            if (value.second == null) {
                writer.nullValue()
            } else {
                secondAdapter.toJson(writer, value.second)
            }

            writer.endArray()
        }
    }
}
