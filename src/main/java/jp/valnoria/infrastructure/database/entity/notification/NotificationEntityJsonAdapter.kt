/*
 * Reads and writes NotificationEntity as a JSON object with eight named fields, using one shared
 * adapter per value type taken from the Moshi instance. fromJson walks the object's keys through a
 * prebuilt name table, keeps each value in a local variable, and records in a bit mask whether
 * payloadJson appeared. If it appeared, the entity is built with its normal constructor. Otherwise
 * a reflected constructor that takes the mask is used, so payloadJson gets its declared default,
 * and that constructor is cached in a field after the first lookup. toJson writes all eight fields
 * in a fixed order.
 */
package jp.valnoria.infrastructure.database.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class NotificationEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationEntity>() {
    /**
     * Order matters here: selectName returns a name's position in this list, and the when branches
     * in fromJson match on that position, so reordering these names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notificationId",
        "category",
        "clientUserId",
        "isMarkedRead",
        "isMarkedViewed",
        "timestamp",
        "updated",
        "payloadJson",
    )
    /**
     * Shared by notificationId, category and clientUserId; despite the name passed here, fromJson
     * and toJson use it for all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "notificationId"
    )
    /**
     * Used for both isMarkedRead and isMarkedViewed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isMarkedRead"
    )
    /**
     * Used for both timestamp and updated.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "timestamp"
    )
    /**
     * payloadJson is the only field allowed to hold null, so it alone gets an adapter whose result
     * is not checked against null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "payloadJson"
    )
    @Volatile
    private var constructorRef: Constructor<NotificationEntity>? = null
    override fun fromJson(reader: JsonReader): NotificationEntity {
        reader.beginObject()
        // All 32 bits start set, and a set bit marks a parameter that should fall back to its
        // default. Only bit 7, which belongs to payloadJson as the eighth parameter, is ever
        // cleared.
        var mask: Int = -1
        var notificationId: String? = null
        var category: String? = null
        var clientUserId: String? = null
        var isMarkedRead: Boolean? = null
        var isMarkedViewed: Boolean? = null
        var timestamp: Long? = null
        var updated: Long? = null
        var payloadJson: String? = null
        // Keys may arrive in any order; a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // 期待されていない名前を認識してスキップする。
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null field fails here with unexpectedNull. A
                    // field that is absent fails only after the loop, with missingProperty.
                    notificationId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "notificationId",
                        "notificationId",
                        reader
                    )
                }
                1 -> {
                    category = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "category",
                        "category",
                        reader
                    )
                }
                2 -> {
                    clientUserId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "clientUserId",
                        "clientUserId",
                        reader
                    )
                }
                3 -> {
                    isMarkedRead = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isMarkedRead",
                        "isMarkedRead",
                        reader
                    )
                }
                4 -> {
                    isMarkedViewed = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isMarkedViewed",
                        "isMarkedViewed",
                        reader
                    )
                }
                5 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "timestamp",
                        "timestamp",
                        reader
                    )
                }
                6 -> {
                    updated = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "updated",
                        "updated",
                        reader
                    )
                }
                7 -> {
                    // Bit 7 is cleared whenever the key is present, even if its value is null, so
                    // {"payloadJson": null} passes null instead of the default. Example: -1 and
                    // 0xffffff7f gives 0xffffff7f.
                    payloadJson = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // No other branch touches the mask, so it equals 0xffffff7f exactly when payloadJson was
        // read, and every parameter can then be passed directly.
        if (mask == 0xffffff7f.toInt()) {
            // payloadJson が指定された場合は通常のコンストラクタを使う。
            return NotificationEntity(
                notificationId = notificationId ?: throw JsonUtil.missingProperty(
                    "notificationId",
                    "notificationId",
                    reader
                ),
                category = category ?: throw JsonUtil.missingProperty(
                    "category",
                    "category",
                    reader
                ),
                clientUserId = clientUserId ?: throw JsonUtil.missingProperty(
                    "clientUserId",
                    "clientUserId",
                    reader
                ),
                isMarkedRead = isMarkedRead ?: throw JsonUtil.missingProperty(
                    "isMarkedRead",
                    "isMarkedRead",
                    reader
                ),
                isMarkedViewed = isMarkedViewed ?: throw JsonUtil.missingProperty(
                    "isMarkedViewed",
                    "isMarkedViewed",
                    reader
                ),
                timestamp = timestamp ?: throw JsonUtil.missingProperty(
                    "timestamp",
                    "timestamp",
                    reader
                ),
                updated = updated ?: throw JsonUtil.missingProperty(
                    "updated",
                    "updated",
                    reader
                ),
                payloadJson = payloadJson
            )
        }
        // Reached only when payloadJson was absent. The reflected constructor takes the seven
        // fields, payloadJson, the Int mask and a trailing marker. The mask still has bit 7 set
        // (-1), which makes it ignore the null passed for payloadJson and use the default.
        // Required fields still throw missingProperty on this path.
        val constructor = this.constructorRef ?: NotificationEntity::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        // 利用できないパラメーターには、デフォルト値を使用する。
        return constructor.newInstance(
            notificationId ?: throw JsonUtil.missingProperty("notificationId", "notificationId", reader),
            category ?: throw JsonUtil.missingProperty("category", "category", reader),
            clientUserId ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId", reader),
            isMarkedRead ?: throw JsonUtil.missingProperty("isMarkedRead", "isMarkedRead", reader),
            isMarkedViewed ?: throw JsonUtil.missingProperty("isMarkedViewed", "isMarkedViewed", reader),
            timestamp ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
            updated ?: throw JsonUtil.missingProperty("updated", "updated", reader),
            payloadJson,
            mask,
            /* DefaultConstructorMarker */null
        )
    }

    /**
     * A null value is rejected instead of written; as the message says, callers who need nullable
     * output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NotificationEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table, and payloadJson goes through
        // the nullable adapter, so a null value does not throw.
        writer.beginObject()
        writer.name("notificationId")
        this.stringAdapter.toJson(writer, value_.notificationId)
        writer.name("category")
        this.stringAdapter.toJson(writer, value_.category)
        writer.name("clientUserId")
        this.stringAdapter.toJson(writer, value_.clientUserId)
        writer.name("isMarkedRead")
        this.booleanAdapter.toJson(writer, value_.isMarkedRead)
        writer.name("isMarkedViewed")
        this.booleanAdapter.toJson(writer, value_.isMarkedViewed)
        writer.name("timestamp")
        this.longAdapter.toJson(writer, value_.timestamp)
        writer.name("updated")
        this.longAdapter.toJson(writer, value_.updated)
        writer.name("payloadJson")
        this.nullableStringAdapter.toJson(writer, value_.payloadJson)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(NotificationEntity); the capacity of 40 only
     * sizes the builder.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
                .append("NotificationEntity")
                .append(')')
        }
    }
}
