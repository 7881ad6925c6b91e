/*
 * Converts Notification objects to and from seven-field JSON objects, using Moshi adapters fetched
 * once in the constructor. fromJson reads fields in any order into local nullables and skips
 * unknown names. It builds the object with the ordinary constructor when payload appeared, or
 * otherwise with a defaults constructor found by reflection and cached in constructorRef. toJson
 * writes the same seven names in a fixed order.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import app.collections.Arguments

internal class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {
    /**
     * selectName returns a name's index in this list, so the order must match the when branches in
     * fromJson: category is 0 and payload is 6. Names not listed give -1.
     */
    private val options = JsonReader.Options.of("category", "clientUserId", "isMarkedRead", "isMarkedViewed", "notificationId", "timestamp", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isMarkedRead")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "timestamp")

    /**
     * Payload is the only field allowed to be null, so this adapter's result is used without a
     * null check.
     */
    private val nullableJsonObjectAdapter: JsonAdapter<Arguments?> = moshi.adapter(Arguments::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<Notification>? = null
    override fun fromJson(reader: JsonReader): Notification
    {
        var category: String? = null
        var clientUserId: String? = null
        var isMarkedRead: Boolean? = null
        var isMarkedViewed: Boolean? = null
        var notificationId: String? = null
        var timestamp: OffsetDateTime? = null
        var payload: Arguments? = null

        // Mask for the defaults constructor, where a set bit means "use that parameter's default".
        // It starts with all bits set, and only payload's bit (bit 6, value 0x40) is ever cleared
        // here.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails at once with unexpectedNull. An
                    // absent field stays null and fails later with missingProperty when the object
                    // is built.
                    category = stringAdapter.fromJson(reader) ?: throw unexpectedNull("category", "category", reader)
                }
                1 -> {
                    clientUserId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientUserId", "clientUserId", reader)
                }
                2 -> {
                    isMarkedRead = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isMarkedRead", "isMarkedRead", reader)
                }
                3 -> {
                    isMarkedViewed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isMarkedViewed", "isMarkedViewed", reader)
                }
                4 -> {
                    notificationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("notificationId", "notificationId", reader)
                }
                5 -> {
                    timestamp = offsetDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("timestamp", "timestamp", reader)
                }
                6 -> {
                    payload = nullableJsonObjectAdapter.fromJson(reader)
                    // Any payload key, even with a null value, clears bit 6 so that the explicit
                    // value is used instead of the default. -1 and 0xffffffbf differ only in that
                    // bit.
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Skipping both the name and its whole value lets extra fields pass without
                    // breaking the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: input with "payload": null sets mask to 0xffffffbf and takes this branch with
        // payload null. Input with no payload key leaves mask at -1 and takes the reflective
        // branch, so the constructor's default applies.
        if (mask == 0xffffffbf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Notification(
                    category = category ?: throw missingProperty("category", "category", reader),
                    clientUserId = clientUserId ?: throw missingProperty("clientUserId", "clientUserId", reader),
                    isMarkedRead = isMarkedRead ?: throw missingProperty("isMarkedRead", "isMarkedRead", reader),
                    isMarkedViewed = isMarkedViewed ?: throw missingProperty("isMarkedViewed", "isMarkedViewed", reader),
                    notificationId = notificationId ?: throw missingProperty("notificationId", "notificationId", reader),
                    timestamp = timestamp ?: throw missingProperty("timestamp", "timestamp", reader),
                    payload = payload
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, reusing the constructorRef once bound
            val localConstructor: Constructor<Notification> = this.constructorRef ?:
                    Notification::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            OffsetDateTime::class.java,
                            Arguments::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }

            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter that only sets this constructor's signature apart. Required fields
            // are still checked for absence before the call.
            return localConstructor.newInstance(
                    category ?: throw missingProperty("category", "category", reader),
                    clientUserId ?: throw missingProperty("clientUserId", "clientUserId", reader),
                    isMarkedRead ?: throw missingProperty("isMarkedRead", "isMarkedRead", reader),
                    isMarkedViewed ?: throw missingProperty("isMarkedViewed", "isMarkedViewed", reader),
                    notificationId ?: throw missingProperty("notificationId", "notificationId", reader),
                    timestamp ?: throw missingProperty("timestamp", "timestamp", reader),
                    payload,
                    mask,
                    null
            )
        }
    }
    override fun toJson(writer: JsonWriter, value_: Notification?)
    {
        if (value_ == null) {
            // Null is rejected rather than written. Callers that need null output must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("clientUserId")
        stringAdapter.toJson(writer, value_.clientUserId)
        writer.name("isMarkedRead")
        booleanAdapter.toJson(writer, value_.isMarkedRead)
        writer.name("isMarkedViewed")
        booleanAdapter.toJson(writer, value_.isMarkedViewed)
        writer.name("notificationId")
        stringAdapter.toJson(writer, value_.notificationId)
        writer.name("timestamp")
        offsetDateTimeAdapter.toJson(writer, value_.timestamp)
        writer.name("payload")
        nullableJsonObjectAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    /**
     * Capacity 34 is exactly the result's length: 21 characters for the prefix, 12 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString() = buildString(34) {
        append("GeneratedJsonAdapter(").append("Notification").append(')')
    }
}
