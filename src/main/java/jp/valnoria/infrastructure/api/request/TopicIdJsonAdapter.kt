/*
 * Converts between a TopicId and a JSON object with one string member, topicId, using Moshi.
 * fromJson matches member names against an options table and reads the value through a shared
 * String adapter. toJson writes the same single member back. Reading fails when topicId is absent
 * or null.
 */
package jp.valnoria.infrastructure.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopicIdJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopicId>() {
    /**
     * selectName returns index 0 for topicId; any other member name gives a non-matching result
     * that the else branch handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topicId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "topicId")

    @Suppress("ktlint:standard:max-line-length")
    override fun fromJson(reader: JsonReader): TopicId {
        var topicId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    topicId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("topicId", "topicId", reader)
                }

                else -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value, and other members of any type are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopicId(
            topicId = topicId ?: throw Util.missingProperty("topicId", "topicId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TopicId?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topicId")
        stringAdapter.toJson(writer, value.topicId)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("TopicId").append(')')
    }
}
