/*
 * Converts JSON objects to and from Envelope<T>. The type of result is supplied at construction as
 * the single entry of types. fromJson gathers keys in any order into local variables, then checks
 * that respondedAt, returnCode and result were present. toJson writes all five keys in a fixed
 * order. All three delegate adapters are obtained from the Moshi instance passed in.
 */
package jp.valnoria.domain.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class EnvelopeJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<Envelope<T>>() {
    init {
        // Envelope has one type parameter, so exactly one Type is accepted; for
        // Envelope<List<Store>> the array is [List<Store>], and types[0] builds the result
        // adapter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName returns the index of the matched name, so this order must match the when branches
     * in fromJson (message 0 through result 4).
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("message", "respondedAt", "returnCode", "title", "result")

    /**
     * Shared by message and title, the two fields that may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Shared by respondedAt and returnCode; fromJson checks its return value for null and throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "respondedAt")

    private val tNullableAnyAdapter: JsonAdapter<T?> =
            moshi.adapter(types[0], emptySet(), "result")

    /**
     * A repeated key overwrites the earlier value. An explicit null for a required field throws at
     * once; a missing required field throws only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): Envelope<T> {
        reader.beginObject()
        var message: String? = null
        var respondedAt: String? = null
        var returnCode: String? = null
        var title: String? = null
        var result: T? = null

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
                // A JSON null for result is rejected here, so "result": null fails even though the
                // delegate adapter is typed T?.
                4 -> result = tNullableAnyAdapter.fromJson(reader) ?:
                        throw JsonUtil.unexpectedNull("result", "result", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipping the name, the value must be skipped too; otherwise the next
                    // selectName would read this value as a key.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-field checks below, so missingProperty is raised with
        // the reader already past the object.
        reader.endObject()
        return Envelope<T>(
                message = message,
                respondedAt = respondedAt ?: throw JsonUtil.missingProperty("respondedAt",
                        "respondedAt", reader),
                returnCode = returnCode ?: throw JsonUtil.missingProperty("returnCode", "returnCode",
                        reader),
                title = title,
                result = result ?: throw JsonUtil.missingProperty("result", "result", reader)
        )
    }

    /**
     * The parameter is nullable only to satisfy the override; a null value is refused rather than
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: Envelope<T>?) {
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
        writer.name("result")
        tNullableAnyAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * The capacity 30 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
     * "Envelope" is 8, and ")" is 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Envelope").append(')')
    }
}
