/*
 * Converts between BaseNotification.FeedbackPromptNotification and a JSON object keyed by its
 * seven property names, handing each value to a delegate adapter obtained from Moshi when the
 * adapter is built. fromJson gathers values into nullable locals and uses a bit mask to record
 * whether category appeared. If category appeared, the object is built with its ordinary
 * constructor; if not, a defaults constructor is found by reflection and cached in constructorRef.
 * toJson writes every property back through the same delegates.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDateTime

/**
 * Each delegate is looked up once here, so a Moshi instance that cannot supply one of the five
 * value types fails when this adapter is created rather than on the first read.
 */
public class BaseNotification_FeedbackPromptNotificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaseNotification.FeedbackPromptNotification>() {
    /**
     * Filled by the first fromJson call that has no category. Volatile lets other threads see the
     * cached value; if two threads race, each performs the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BaseNotification.FeedbackPromptNotification>? = null

    /**
     * A name's position in this list is the index selectName returns, so reordering the list means
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("category", "clientUserId", "isMarkedRead", "isMarkedViewed",
            "notificationId", "timestamp", "payload")

    private val categoryAdapter: JsonAdapter<BaseNotification.Category> =
        moshi.adapter(BaseNotification.Category::class.java, emptySet(), "category")

    /**
     * Shared by clientUserId and notificationId; the name argument only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "clientUserId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMarkedRead")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "timestamp")

    private val payloadAdapter: JsonAdapter<BaseNotification.FeedbackPromptNotification.Payload> =
        moshi.adapter(BaseNotification.FeedbackPromptNotification.Payload::class.java, emptySet(),
            "payload")

    override fun fromJson(reader: JsonReader): BaseNotification.FeedbackPromptNotification {
        var category: BaseNotification.Category? = null
        var clientUserId: String? = null
        var isMarkedRead: Boolean? = null
        var isMarkedViewed: Boolean? = null
        var notificationId: String? = null
        var timestamp: LocalDateTime? = null
        var payload: BaseNotification.FeedbackPromptNotification.Payload? = null
        reader.beginObject()
        // Starts with every bit set, so a set bit 0 means category has not been seen. Reading
        // category changes -1 (0xFFFFFFFF) to -2 (0xFFFFFFFE).
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // extra keys are ignored instead of failing the parse.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws a JsonDataException naming the path, whereas an
                    // absent category key leaves the default to the constructor.
                    category = categoryAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("category", "category", reader)
                    // The bit is cleared, not toggled, so a repeated category key leaves the mask
                    // at -2 and the later value overwrites the earlier one.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    clientUserId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("clientUserId", "clientUserId", reader)
                }
                2 -> {
                    isMarkedRead = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isMarkedRead", "isMarkedRead", reader)
                }
                3 -> {
                    isMarkedViewed = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isMarkedViewed", "isMarkedViewed", reader)
                }
                4 -> {
                    notificationId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("notificationId", "notificationId", reader)
                }
                5 -> {
                    timestamp = localDateTimeAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("timestamp", "timestamp", reader)
                }
                6 -> {
                    payload = payloadAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("payload", "payload", reader)
                }
            }
        }
        reader.endObject()
        // -2 means category was read, so every argument is known and no reflection is needed. The
        // cast cannot fail because bit 0 is cleared only after a non-null value has been assigned.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BaseNotification.FeedbackPromptNotification(
                category = category as BaseNotification.Category,
                clientUserId = clientUserId ?: throw JsonUtil.missingProperty("clientUserId",
                    "clientUserId", reader),
                isMarkedRead = isMarkedRead ?: throw JsonUtil.missingProperty("isMarkedRead",
                    "isMarkedRead", reader),
                isMarkedViewed = isMarkedViewed ?: throw JsonUtil.missingProperty("isMarkedViewed",
                    "isMarkedViewed", reader),
                notificationId = notificationId ?: throw JsonUtil.missingProperty("notificationId",
                    "notificationId", reader),
                timestamp = timestamp ?: throw JsonUtil.missingProperty("timestamp", "timestamp",
                    reader),
                payload = payload ?: throw JsonUtil.missingProperty("payload", "payload", reader)
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<BaseNotification.FeedbackPromptNotification> =
            this.constructorRef ?:
                BaseNotification.FeedbackPromptNotification::class.java.getDeclaredConstructor(
                BaseNotification.Category::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, LocalDateTime::class.java,
                BaseNotification.FeedbackPromptNotification.Payload::class.java, Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // With mask0 still -1, bit 0 tells the constructor to replace the null category with its
        // default. Absent required fields still throw missingProperty, and the trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
            category,
            clientUserId ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId", reader),
            isMarkedRead ?: throw JsonUtil.missingProperty("isMarkedRead", "isMarkedRead", reader),
            isMarkedViewed ?: throw
                JsonUtil.missingProperty("isMarkedViewed", "isMarkedViewed", reader),
            notificationId ?: throw JsonUtil.missingProperty("notificationId", "notificationId",
                reader),
            timestamp ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
            payload ?: throw JsonUtil.missingProperty("payload", "payload", reader),
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Null is rejected rather than written as JSON null, so callers with nullable values need the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: BaseNotification.FeedbackPromptNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written, category included, so reading this output back takes
        // the direct-constructor path.
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("clientUserId")
        stringAdapter.toJson(writer, value_.clientUserId)
        writer.name("isMarkedRead")
        booleanAdapter.toJson(writer, value_.isMarkedRead)
        writer.name("isMarkedViewed")
        booleanAdapter.toJson(writer, value_.isMarkedViewed)
        writer.name("notificationId")
        stringAdapter.toJson(writer, value_.notificationId)
        writer.name("timestamp")
        localDateTimeAdapter.toJson(writer, value_.timestamp)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    /**
     * 65 is exactly the length of the result: 21 characters for the prefix, 43 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("BaseNotification.FeedbackPromptNotification")
        append(')')
    }
}
