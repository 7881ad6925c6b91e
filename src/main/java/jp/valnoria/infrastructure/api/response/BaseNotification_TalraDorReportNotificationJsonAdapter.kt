/*
 * Maps BaseNotification.TalraDorReportNotification to and from JSON. Keys are read in any order
 * into nullable locals, each value is converted by a delegate adapter from Moshi, and then a
 * construction route is chosen. One mask bit records whether category was seen: if it was, the
 * constructor is called directly; otherwise the defaults constructor is found by reflection and
 * kept in constructorRef. Writing emits the properties in a fixed order through the same
 * delegates.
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
 * Reads and writes a TalraDorReportNotification as a flat JSON object of seven fields. Only
 * category may be absent; the rest are required and may not be JSON null.
 */
public class BaseNotification_TalraDorReportNotificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaseNotification.TalraDorReportNotification>() {
    /**
     * Stays null until a read arrives without category; after that, every later fallback read
     * reuses the same Constructor object.
     */
    @Volatile
    private var constructorRef: Constructor<BaseNotification.TalraDorReportNotification>? = null

    /**
     * selectName matches names against this list and returns an index, 0 for category through 6
     * for payload, or -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("category", "clientUserId", "isMarkedRead", "isMarkedViewed",
            "notificationId", "timestamp", "payload")

    private val categoryAdapter: JsonAdapter<BaseNotification.Category> =
        moshi.adapter(BaseNotification.Category::class.java, emptySet(), "category")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "clientUserId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMarkedRead")

    /**
     * The text form accepted for timestamps is decided by the LocalDateTime adapter registered
     * with Moshi, not by this class.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "timestamp")

    private val payloadAdapter: JsonAdapter<BaseNotification.TalraDorReportNotification.Payload> =
        moshi.adapter(BaseNotification.TalraDorReportNotification.Payload::class.java, emptySet(),
            "payload")

    override fun fromJson(reader: JsonReader): BaseNotification.TalraDorReportNotification {
        var category: BaseNotification.Category? = null
        var clientUserId: String? = null
        var isMarkedRead: Boolean? = null
        var isMarkedViewed: Boolean? = null
        var notificationId: String? = null
        var timestamp: LocalDateTime? = null
        var payload: BaseNotification.TalraDorReportNotification.Payload? = null
        reader.beginObject()
        // Bit 0 stands for category. Starting from -1 means its default is used unless the loop
        // clears that bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is not consumed by selectName, so it has to be skipped
                    // before its value.
                    reader.skipValue()
                }
                0 -> {
                    category = categoryAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("category", "category", reader)
                    // Example: -1 and 0xFFFFFFFE gives -2; a second category key repeats the same
                    // step and the mask stays at -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // For this and every other key, a repeated key overwrites the earlier value,
                    // so the last occurrence wins.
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
        // Absent required keys are found only here, after the whole object has been read. A JSON
        // null fails inside the loop, but a missing key fails at this point.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BaseNotification.TalraDorReportNotification(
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
        val localConstructor: Constructor<BaseNotification.TalraDorReportNotification> =
            this.constructorRef ?:
                BaseNotification.TalraDorReportNotification::class.java.getDeclaredConstructor(BaseNotification.Category::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, LocalDateTime::class.java, BaseNotification.TalraDorReportNotification.Payload::class.java, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caching the lookup lets later fallback reads skip getDeclaredConstructor.
                this.constructorRef = it
            }
        // Arguments follow the lookup's parameter order: the seven values, then mask0 (-1 here, so
        // category's default applies), then null for the marker. Reflection unboxes the two
        // Booleans into their primitive slots.
        return localConstructor.newInstance(
            category,
            clientUserId ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId", reader),
            isMarkedRead ?: throw JsonUtil.missingProperty("isMarkedRead", "isMarkedRead", reader),
            isMarkedViewed ?: throw JsonUtil.missingProperty("isMarkedViewed", "isMarkedViewed",
                reader),
            notificationId ?: throw JsonUtil.missingProperty("notificationId", "notificationId",
                reader),
            timestamp ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
            payload ?: throw JsonUtil.missingProperty("payload", "payload", reader),
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Takes a non-null value and writes one JSON object with no field omitted, category included.
     */
    override fun toJson(writer: JsonWriter, value_: BaseNotification.TalraDorReportNotification?) {
        // A null value is treated as an error rather than written as JSON null; wrap the adapter
        // with nullSafe to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
     * The result is 65 characters long (21 for the prefix, 43 for the class name and 1 for the
     * parenthesis), so a capacity of 66 leaves one spare slot.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("BaseNotification.TalraDorReportNotification")
        append(')')
    }
}
