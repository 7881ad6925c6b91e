/*
 * Converts BaseTopic.ReviewTopic to and from JSON objects with Moshi. The constructor asks Moshi
 * for one delegate adapter per property type, and both directions route every field through these
 * delegates. fromJson accepts keys in any order and matches each against a fixed name table by
 * index. It keeps each value in a nullable local and builds the object only after the closing
 * brace, so a JSON null or an absent key ends in an exception rather than a default. toJson writes
 * all seven properties unconditionally.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import java.time.LocalDateTime

class BaseTopic_ReviewTopicJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaseTopic.ReviewTopic>() {
    /**
     * The indexes of these names are the branch numbers in fromJson's when, so reordering or
     * inserting a name must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "businessDate",
        "created", "topicType", "topicId", "isMarkedRead", "reviewNewCount")

    /**
     * Both akrCode and topicId go through this one delegate; the last argument only labels the
     * request.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "akrCode")

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "businessDate")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "created")

    private val topicTypeAdapter: JsonAdapter<BaseTopic.TopicType> =
        moshi.adapter(BaseTopic.TopicType::class.java, emptySet(), "topicType")

    /**
     * A JSON null for isMarkedRead or reviewNewCount is rejected in fromJson rather than becoming
     * false or 0.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isMarkedRead")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "reviewNewCount")

    /**
     * 21 + 21 + 1 characters gives 43, the exact length of the appended text, so the builder never
     * grows.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BaseTopic.ReviewTopic").append(')')
    }

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value; any of the seven keys
     * missing or null throws.
     */
    override fun fromJson(reader: JsonReader): BaseTopic.ReviewTopic {
        var akrCode: String? = null
        var businessDate: LocalDate? = null
        var created: LocalDateTime? = null
        var topicType: BaseTopic.TopicType? = null
        var topicId: String? = null
        var isMarkedRead: Boolean? = null
        var reviewNewCount: Int? = null

        // Fails unless the next token opens an object, for example on a JSON array or a top-level
        // null.
        reader.beginObject()
        while (reader.hasNext()) {
            // A match consumes the name and returns its index in options; no match returns -1 and
            // leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    akrCode =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("akrCode", "akrCode", reader)
                }

                1 -> {
                    businessDate =
                        localDateAdapter.fromJson(reader) ?: throw unexpectedNull("businessDate", "businessDate", reader)
                }

                2 -> {
                    created =
                        localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("created", "created", reader)
                }

                3 -> {
                    topicType =
                        topicTypeAdapter.fromJson(reader) ?: throw unexpectedNull("topicType", "topicType", reader)
                }

                4 -> {
                    topicId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("topicId", "topicId", reader)
                }

                5 -> {
                    isMarkedRead =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isMarkedRead", "isMarkedRead", reader)
                }

                6 -> {
                    reviewNewCount =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("reviewNewCount", "reviewNewCount", reader)
                }

                -1 -> {
                    // The name must be skipped before its value because selectName did not consume
                    // it; together these drop an extra entry such as "foo": [1, 2] without
                    // failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-field checks come after this, so all keys have been read before a missing
        // one is reported.
        reader.endObject()
        // These throws fire only for keys that never appeared, since a key present with null
        // already threw inside the loop.
        return BaseTopic.ReviewTopic(
            akrCode = akrCode ?: throw missingProperty("akrCode", "akrCode", reader),
            businessDate = businessDate ?: throw missingProperty("businessDate", "businessDate", reader),
            created = created ?: throw missingProperty("created", "created", reader),
            topicType = topicType ?: throw missingProperty("topicType", "topicType", reader),
            topicId = topicId ?: throw missingProperty("topicId", "topicId", reader),
            isMarkedRead = isMarkedRead ?: throw missingProperty("isMarkedRead", "isMarkedRead", reader),
            reviewNewCount = reviewNewCount ?: throw missingProperty("reviewNewCount", "reviewNewCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseTopic.ReviewTopic?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Names are written in the same order as the options table, though fromJson does not rely
        // on any order.
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.name("businessDate")
        localDateAdapter.toJson(writer, value_.businessDate)
        writer.name("created")
        localDateTimeAdapter.toJson(writer, value_.created)
        writer.name("topicType")
        topicTypeAdapter.toJson(writer, value_.topicType)
        writer.name("topicId")
        stringAdapter.toJson(writer, value_.topicId)
        writer.name("isMarkedRead")
        booleanAdapter.toJson(writer, value_.isMarkedRead)
        writer.name("reviewNewCount")
        intAdapter.toJson(writer, value_.reviewNewCount)
        writer.endObject()
    }
}
