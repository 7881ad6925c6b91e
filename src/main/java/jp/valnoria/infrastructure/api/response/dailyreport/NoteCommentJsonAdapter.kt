/*
 * Reads and writes NoteComment as a JSON object with five required fields. Four strings share one
 * String adapter, and the timestamp uses a LocalDateTime adapter; both are taken from Moshi when
 * the adapter is built. fromJson accepts keys in any order, ignores unknown ones, and holds the
 * values in nullable locals until endObject. toJson writes the fields in the same order as the
 * options list.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime

class NoteCommentJsonAdapter(moshi: Moshi) : JsonAdapter<NoteComment>() {
    /**
     * Positions 0 to 4 here match the when branches in fromJson, so reordering the names without
     * reordering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("clientUserId", "commentId", "message", "modifiedAt", "representName")

    /**
     * One adapter serves all four String fields, even though it is requested under the
     * clientUserId name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "clientUserId")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "modifiedAt")

    override fun fromJson(reader: JsonReader): NoteComment {
        var clientUserId: String? = null
        var commentId: String? = null
        var message: String? = null
        var modifiedAt: LocalDateTime? = null
        var representName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any field throws unexpectedNull at once, and a
                // repeated key keeps its last value.
                0 -> clientUserId = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("clientUserId", "clientUserId", reader)
                1 -> commentId = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("commentId", "commentId", reader)
                2 -> message = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("message", "message", reader)
                3 -> modifiedAt = this.localDateTimeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("modifiedAt", "modifiedAt", reader)
                4 -> representName = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("representName", "representName", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty here. The
        // checks run in argument order, so if both clientUserId and message are absent,
        // clientUserId is the one reported.
        return NoteComment(
            clientUserId = clientUserId ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId", reader), 
            commentId = commentId ?: throw JsonUtil.missingProperty("commentId", "commentId", reader), 
            message = message ?: throw JsonUtil.missingProperty("message", "message", reader), 
            modifiedAt = modifiedAt ?: throw JsonUtil.missingProperty("modifiedAt", "modifiedAt", reader), 
            representName = representName ?: throw JsonUtil.missingProperty("representName", "representName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteComment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientUserId")
        this.stringAdapter.toJson(writer, value_.clientUserId)
        writer.name("commentId")
        this.stringAdapter.toJson(writer, value_.commentId)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("modifiedAt")
        this.localDateTimeAdapter.toJson(writer, value_.modifiedAt)
        writer.name("representName")
        this.stringAdapter.toJson(writer, value_.representName)
        writer.endObject()
    }

    /**
     * A capacity of 33 equals 21 + 11 + 1, the length of GeneratedJsonAdapter(NoteComment).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NoteComment").append(')')
    }
}
