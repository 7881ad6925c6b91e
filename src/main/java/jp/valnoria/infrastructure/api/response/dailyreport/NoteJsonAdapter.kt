/*
 * Converts Note objects to and from JSON objects through Moshi, delegating each field to an
 * adapter fetched once from the Moshi instance passed in. fromJson walks the keys once, matching
 * names against a fixed option list, and records in a bit mask whether noteComments and noteStamps
 * were seen. It then either calls Note's constructor directly or, when a list was absent, a
 * reflectively found constructor that takes the mask. toJson writes all seven properties in a
 * fixed order.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util as JsonUtil

class NoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Note>() {
    /**
     * Caches the default-arguments constructor after its first reflective lookup; volatile makes a
     * stored value visible to other threads, and two racing first calls may each look it up, with
     * either result kept.
     */
    @Volatile
    private var constructorRef: Constructor<Note>? = null

    /**
     * The name order fixes the indices selectName returns, 0 for noteId through 6 for noteStamps,
     * which must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "noteId", "clientUserId", "representName",
        "modifiedAt", "message", "noteComments", "noteStamps"
    )

    /**
     * One String adapter serves all four string properties; the field name argument only labels
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "noteId")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "modifiedAt")

    private val listOfNoteCommentAdapter: JsonAdapter<List<NoteComment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NoteComment::class.java), emptySet(), "noteComments")

    private val listOfNoteStampAdapter: JsonAdapter<List<NoteStamp>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NoteStamp::class.java), emptySet(), "noteStamps")

    /**
     * A JSON null on any property throws unexpectedNull at once, while a key that never appears
     * throws missingProperty only after the whole object is read, except the two lists, which fall
     * back to their defaults.
     */
    override fun fromJson(reader: JsonReader): Note? {
        reader.beginObject()

        var noteId: String? = null
        // Bits 5 and 6 stay set while noteComments / noteStamps are absent, so their defaults apply
        var mask = -1
        var clientUserId: String? = null
        var representName: String? = null
        var modifiedAt: LocalDateTime? = null
        var message: String? = null
        var noteComments: List<NoteComment>? = null
        var noteStamps: List<NoteStamp>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, and a repeated key
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> noteId = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("noteId", "noteId", reader)

                1 -> clientUserId = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("clientUserId", "clientUserId", reader)

                2 -> representName = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("representName", "representName", reader)

                3 -> modifiedAt = localDateTimeAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("modifiedAt", "modifiedAt", reader)

                4 -> message = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("message", "message", reader)

                5 -> {
                    noteComments = listOfNoteCommentAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("noteComments", "noteComments", reader)
                    // Clearing bit 5 (0x20) marks noteComments as supplied; for example -1 becomes
                    // 0xFFFFFFDF.
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    noteStamps = listOfNoteStampAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("noteStamps", "noteStamps", reader)
                    // With both lists read, mask is -1 with 0x20 and 0x40 cleared, which equals
                    // 0x60.inv().
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // If only noteComments arrived, mask is 0xFFFFFFDF rather than 0xFFFFFF9F, so control
        // falls through to the reflective path.
        if (mask == 0x60.inv()) {
            // Every defaulted property was read, so the primary constructor can be called directly
            return Note(
                noteId = noteId ?: throw JsonUtil.missingProperty("noteId", "noteId", reader),
                clientUserId = clientUserId ?: throw JsonUtil.missingProperty(
                    "clientUserId",
                    "clientUserId",
                    reader
                ),
                representName = representName ?: throw JsonUtil.missingProperty(
                    "representName",
                    "representName",
                    reader
                ),
                modifiedAt = modifiedAt ?: throw JsonUtil.missingProperty("modifiedAt", "modifiedAt", reader),
                message = message ?: throw JsonUtil.missingProperty("message", "message", reader),
                noteComments = noteComments as List<NoteComment>,
                noteStamps = noteStamps as List<NoteStamp>
            )
        }
        // Missing properties are filled in by the synthetic default-arguments constructor
        val localConstructor: Constructor<Note> = this.constructorRef
            ?: Note::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                LocalDateTime::class.java, String::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the constructor's declared order: the seven properties, the mask whose
        // still-set bits mark which null lists to replace with defaults, and null for the marker
        // parameter.
        return localConstructor.newInstance(
            noteId ?: throw JsonUtil.missingProperty("noteId", "noteId", reader),
            clientUserId ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId", reader),
            representName ?: throw JsonUtil.missingProperty("representName", "representName", reader),
            modifiedAt ?: throw JsonUtil.missingProperty("modifiedAt", "modifiedAt", reader),
            message ?: throw JsonUtil.missingProperty("message", "message", reader),
            noteComments,
            noteStamps,
            mask,
            null
        )
    }

    /**
     * Writing null is refused, so callers holding a nullable Note must use nullSafe(); the
     * properties are written in the same order as the option list.
     */
    override fun toJson(writer: JsonWriter, value_: Note?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("noteId")
        stringAdapter.toJson(writer, value_.noteId)
        writer.name("clientUserId")
        stringAdapter.toJson(writer, value_.clientUserId)
        writer.name("representName")
        stringAdapter.toJson(writer, value_.representName)
        writer.name("modifiedAt")
        localDateTimeAdapter.toJson(writer, value_.modifiedAt)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("noteComments")
        listOfNoteCommentAdapter.toJson(writer, value_.noteComments)
        writer.name("noteStamps")
        listOfNoteStampAdapter.toJson(writer, value_.noteStamps)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 26 is exactly the length of the three appended pieces, so the builder never
        // grows.
        return StringBuilder(26).apply {
            append("GeneratedJsonAdapter(")
            append("Note")
            append(')')
        }.toString()
    }
}
