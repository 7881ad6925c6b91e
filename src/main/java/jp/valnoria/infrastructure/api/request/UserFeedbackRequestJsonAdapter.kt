/*
 * Reads and writes UserFeedbackRequest as a JSON object with members akrCode and contents through
 * Moshi. fromJson collects the members into local nullable variables, in any member order, and
 * builds the object only after the whole object is read. toJson always writes akrCode first and
 * then contents.
 */
package jp.valnoria.infrastructure.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class UserFeedbackRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserFeedbackRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "contents")

    /**
     * akrCode may be JSON null or absent; both leave it null, so the two cases cannot be told
     * apart after reading.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "akrCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contents")

    @Suppress("ktlint:standard:max-line-length")
    override fun fromJson(reader: JsonReader): UserFeedbackRequest {
        var akrCode: String? = null
        var contents: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> akrCode = nullableStringAdapter.fromJson(reader)
                // contents must be non-null. An explicit null fails here, and an absent key fails
                // at construction below; if the key is repeated, the last value wins.
                1 -> contents =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contents", "contents", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserFeedbackRequest(
            akrCode = akrCode,
            contents =
                contents
                    ?: throw Util.missingProperty(
                        "contents",
                        "contents",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserFeedbackRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // When akrCode is null, the writer's serializeNulls setting decides whether the member is
        // written as null or dropped.
        writer.name("akrCode")
        nullableStringAdapter.toJson(writer, value.akrCode)
        writer.name("contents")
        stringAdapter.toJson(writer, value.contents)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserFeedbackRequest").append(')')
    }
}
