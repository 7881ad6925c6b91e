/*
 * Converts JSON objects to and from EnvelopeWithoutResult. It follows the same steps as the
 * Envelope adapter, without the result field or any type argument. respondedAt and returnCode are
 * required. message and title may be null or absent. Unknown keys, including any result key, are
 * skipped.
 */
package jp.valnoria.domain.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EnvelopeWithoutResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnvelopeWithoutResult>() {
    /**
     * The index order matches the when branches in fromJson (message 0 through title 3).
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("message", "respondedAt", "returnCode", "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "respondedAt")

    /**
     * An explicit null for respondedAt or returnCode throws inside the loop. If either key is
     * absent, the error comes after endObject.
     */
    override fun fromJson(reader: JsonReader): EnvelopeWithoutResult {
        reader.beginObject()
        var message: String? = null
        var respondedAt: String? = null
        var returnCode: String? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> respondedAt = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil
                                .unexpectedNull("respondedAt", "respondedAt", reader)
                2 -> returnCode = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil
                                .unexpectedNull("returnCode", "returnCode", reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name so that the reader stays on key
                    // boundaries.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required-field checks in the constructor call.
        reader.endObject()
        return EnvelopeWithoutResult(
                message = message,
                respondedAt = respondedAt ?: throw JsonUtil.missingProperty("respondedAt",
                        "respondedAt", reader),
                returnCode = returnCode ?: throw JsonUtil.missingProperty("returnCode", "returnCode",
                        reader),
                title = title
        )
    }

    /**
     * Writes the four keys in a fixed order. A null value is refused, not written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EnvelopeWithoutResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("respondedAt")
        stringAdapter.toJson(writer, value_.respondedAt)
        writer.name("returnCode")
        stringAdapter.toJson(writer, value_.returnCode)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 21 for
     * "EnvelopeWithoutResult", and 1 for ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EnvelopeWithoutResult").append(')')
    }
}
