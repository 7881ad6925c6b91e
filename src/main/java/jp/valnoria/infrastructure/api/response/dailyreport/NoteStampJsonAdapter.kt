/*
 * Reads and writes NoteStamp JSON objects through Moshi, using a String adapter for four fields
 * and a LocalDateTime adapter for modifiedAt, both fetched once from the given Moshi instance.
 * fromJson gathers values by option index into locals and calls the NoteStamp constructor once the
 * object ends. Because no property has a default, no mask or reflective constructor is involved.
 * toJson emits the five properties in the option list's order.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util as JsonUtil

class NoteStampJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoteStamp>() {
    /**
     * selectName returns positions in this list, 0 for clientUserId through 4 for stampId, so
     * reordering it means reordering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "clientUserId", "modifiedAt", "representName",
        "stampCode", "stampId"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "clientUserId")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "modifiedAt")

    /**
     * A present null throws unexpectedNull as soon as it is read, whereas an absent key throws
     * missingProperty only after the object has been fully consumed.
     */
    override fun fromJson(reader: JsonReader): NoteStamp? {
        reader.beginObject()

        var clientUserId: String? = null
        var modifiedAt: LocalDateTime? = null
        var representName: String? = null
        var stampCode: String? = null
        var stampId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name and value together, leaving the reader at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value.
                0 -> clientUserId = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("clientUserId", "clientUserId", reader)

                1 -> modifiedAt = localDateTimeAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("modifiedAt", "modifiedAt", reader)

                2 -> representName = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("representName", "representName", reader)

                3 -> stampCode = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("stampCode", "stampCode", reader)

                4 -> stampId = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("stampId", "stampId", reader)
            }
        }
        reader.endObject()
        // Each elvis throws on the first missing property in parameter order, so only that one is
        // named even when several are absent.
        return NoteStamp(
            clientUserId = clientUserId ?: throw JsonUtil.missingProperty(
                "clientUserId", "clientUserId", reader
            ),
            modifiedAt = modifiedAt ?: throw JsonUtil.missingProperty("modifiedAt", "modifiedAt", reader),
            representName = representName ?: throw JsonUtil.missingProperty(
                "representName", "representName", reader
            ),
            stampCode = stampCode ?: throw JsonUtil.missingProperty("stampCode", "stampCode", reader),
            stampId = stampId ?: throw JsonUtil.missingProperty("stampId", "stampId", reader)
        )
    }

    /**
     * Null is refused with an exception; callers with nullable stamps need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NoteStamp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientUserId")
        stringAdapter.toJson(writer, value_.clientUserId)
        writer.name("modifiedAt")
        localDateTimeAdapter.toJson(writer, value_.modifiedAt)
        writer.name("representName")
        stringAdapter.toJson(writer, value_.representName)
        writer.name("stampCode")
        stringAdapter.toJson(writer, value_.stampCode)
        writer.name("stampId")
        stringAdapter.toJson(writer, value_.stampId)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of the assembled text, so the builder never reallocates.
        return StringBuilder(31).apply {
            append("GeneratedJsonAdapter(")
            append("NoteStamp")
            append(')')
        }.toString()
    }
}
