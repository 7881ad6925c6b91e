/*
 * Reads and writes a BaseNotification.DailyReportReactionNotification as a JSON object with seven
 * fields. Each field type has one Moshi adapter, and fields of the same type share it. While
 * reading, fromJson fills local nullables in whatever key order arrives and records in a mask
 * whether category, the one parameter with a default, was seen. That mask chooses between a direct
 * constructor call and a cached reflective call to the defaults constructor. toJson emits all
 * seven fields in one fixed sequence.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class BaseNotification_DailyReportReactionNotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseNotification.DailyReportReactionNotification>() {
  /**
   * selectName yields the index of a matched name here, or -1 if none matches; branches 0 to 6
   * below depend on this order.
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

  private val payloadAdapter: JsonAdapter<BaseNotification.DailyReportReactionNotification.Payload> =
      moshi.adapter(BaseNotification.DailyReportReactionNotification.Payload::class.java, emptySet(),
      "payload")

  @Volatile
  private var constructorRef: Constructor<BaseNotification.DailyReportReactionNotification>? = null

  override fun fromJson(reader: JsonReader): BaseNotification.DailyReportReactionNotification {
    reader.beginObject()
    var category: BaseNotification.Category? = null
    // A value of -1 means all defaultable bits are still set; only bit 0, for category, is ever
    // cleared.
    var mask = -1
    var clientUserId: String? = null
    var isMarkedRead: Boolean? = null
    var isMarkedViewed: Boolean? = null
    var notificationId: String? = null
    var timestamp: LocalDateTime? = null
    var payload: BaseNotification.DailyReportReactionNotification.Payload? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A key outside options is skipped with its whole value, including any nested objects.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for category throws here instead of falling back to the default; a
          // duplicate key overwrites the earlier value, and clearing the bit again changes
          // nothing.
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
    // Example: a body with category yields -1 and 0xfffffffe = 0xfffffffe, so the direct branch
    // runs. A body without category leaves -1 and goes to the else branch. The cast of category
    // cannot fail here because the bit is cleared only after a non-null read.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BaseNotification.DailyReportReactionNotification(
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
      val localConstructor: Constructor<BaseNotification.DailyReportReactionNotification> =
          this.constructorRef ?: BaseNotification.DailyReportReactionNotification::class.java.getDeclaredConstructor(
              BaseNotification.Category::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
              LocalDateTime::class.java,
              BaseNotification.DailyReportReactionNotification.Payload::class.java,
              Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Parameter types must match the declared defaults constructor exactly: two primitive
            // booleans, then int and the marker class at the end.
            this.constructorRef = it }
      // The mask passed with bit 0 set tells the constructor to use category's default in place of
      // null; missing required fields still throw missingProperty, checked in argument order.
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

  override fun toJson(writer: JsonWriter,
      value_: BaseNotification.DailyReportReactionNotification?): Unit {
    // A null value is refused; callers that write nulls need this adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order matches options, and each field is written by the adapter that reads it.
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
   * The buffer size 70 is 21 characters for "GeneratedJsonAdapter(", 48 for the class name, and 1
   * for the closing ')'.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("BaseNotification.DailyReportReactionNotification")
      append(')') }
}
