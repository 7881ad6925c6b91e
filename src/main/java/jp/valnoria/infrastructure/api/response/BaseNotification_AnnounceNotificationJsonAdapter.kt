/*
 * Converts a BaseNotification.AnnounceNotification to and from a JSON object with seven named
 * fields, using one Moshi adapter per field type, shared by fields of the same type. fromJson
 * collects fields in any order into local nullables and uses a bit mask to track whether category,
 * the only defaultable field, was present. It then builds the object through the primary
 * constructor, or through a reflectively found defaults constructor cached in constructorRef.
 * toJson writes every field back in a fixed order.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class BaseNotification_AnnounceNotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseNotification.AnnounceNotification>() {
  /**
   * The position of each name is the index selectName returns, so the when branches 0 to 6 in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "clientUserId",
      "isMarkedRead", "isMarkedViewed", "notificationId", "timestamp", "payload")

  private val categoryAdapter: JsonAdapter<BaseNotification.Category> =
      moshi.adapter(BaseNotification.Category::class.java, emptySet(), "category")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientUserId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMarkedRead")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "timestamp")

  private val payloadAdapter: JsonAdapter<BaseNotification.AnnounceNotification.Payload> =
      moshi.adapter(BaseNotification.AnnounceNotification.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<BaseNotification.AnnounceNotification>? = null

  override fun fromJson(reader: JsonReader): BaseNotification.AnnounceNotification {
    reader.beginObject()
    var category: BaseNotification.Category? = null
    // Every bit starts set, meaning "use the default"; bit 0 belongs to category, the first
    // constructor parameter.
    var mask = -1
    var clientUserId: String? = null
    var isMarkedRead: Boolean? = null
    var isMarkedViewed: Boolean? = null
    var notificationId: String? = null
    var timestamp: LocalDateTime? = null
    var payload: BaseNotification.AnnounceNotification.Payload? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are ignored, not rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails even for category, so its default applies only when the
          // key is absent; a repeated key keeps its last value.
          category = categoryAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("category", "category", reader)
          // category has a default value; clear its bit once it was read
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> clientUserId = stringAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("clientUserId", "clientUserId", reader)
        2 -> isMarkedRead = booleanAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("isMarkedRead", "isMarkedRead", reader)
        3 -> isMarkedViewed = booleanAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("isMarkedViewed", "isMarkedViewed", reader)
        4 -> notificationId = stringAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("notificationId", "notificationId", reader)
        5 -> timestamp = localDateTimeAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("timestamp", "timestamp", reader)
        6 -> payload = payloadAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("payload", "payload", reader)
      }
    }
    reader.endObject()
    // With all seven keys present, -1 and 0xfffffffe leaves 0xfffffffe, so this branch runs;
    // without category the mask stays -1 and the reflective branch runs.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BaseNotification.AnnounceNotification(
          category = category as BaseNotification.Category,
          clientUserId = clientUserId ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId", reader),
          isMarkedRead = isMarkedRead ?: throw JsonUtil.missingProperty("isMarkedRead", "isMarkedRead", reader),
          isMarkedViewed = isMarkedViewed ?: throw JsonUtil.missingProperty("isMarkedViewed", "isMarkedViewed", reader),
          notificationId = notificationId ?: throw JsonUtil.missingProperty("notificationId", "notificationId", reader),
          timestamp = timestamp ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
          payload = payload ?: throw JsonUtil.missingProperty("payload", "payload", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BaseNotification.AnnounceNotification> =
          this.constructorRef ?: BaseNotification.AnnounceNotification::class.java.getDeclaredConstructor(
              BaseNotification.Category::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
              LocalDateTime::class.java, BaseNotification.AnnounceNotification.Payload::class.java,
              Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The lookup needs the exact parameter list: primitive booleans for both flags, then
            // an int mask and the marker type.
            this.constructorRef = it }
      // Set bit 0 in mask makes this constructor substitute category's default for the null
      // passed; any other absent field still throws missingProperty first, in parameter order.
      return localConstructor.newInstance(
          category,
          clientUserId ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId", reader),
          isMarkedRead ?: throw JsonUtil.missingProperty("isMarkedRead", "isMarkedRead", reader),
          isMarkedViewed ?: throw JsonUtil.missingProperty("isMarkedViewed", "isMarkedViewed", reader),
          notificationId ?: throw JsonUtil.missingProperty("notificationId", "notificationId", reader),
          timestamp ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
          payload ?: throw JsonUtil.missingProperty("payload", "payload", reader),
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BaseNotification.AnnounceNotification?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields go out in the same order as options, each through the adapter that reads it.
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
   * The capacity 59 is the exact length: 21 characters of "GeneratedJsonAdapter(", 37 of the class
   * name, and 1 for ')'.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("BaseNotification.AnnounceNotification")
      append(')') }
}
