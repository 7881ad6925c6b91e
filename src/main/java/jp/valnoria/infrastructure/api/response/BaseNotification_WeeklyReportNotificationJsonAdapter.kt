/*
 * Turns JSON objects into BaseNotification.WeeklyReportNotification values and back, through
 * Moshi. fromJson matches each key against options and hands its value to the adapter for that
 * field's type. It keeps the results in nullable locals, and after the object ends it checks that
 * every field other than category was present before building the value. A bitmask records whether
 * category was seen, which decides between the plain constructor and Kotlin's defaults
 * constructor; the latter is looked up by reflection once and cached in constructorRef. toJson
 * writes all seven fields in the same key order.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDateTime

public class BaseNotification_WeeklyReportNotificationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BaseNotification.WeeklyReportNotification>() {
  /**
   * Key order here fixes the indexes that selectName returns in fromJson, so 0 is category and 6
   * is payload; reordering keys means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "clientUserId",
      "isMarkedRead", "isMarkedViewed", "notificationId", "timestamp", "payload")

  private val categoryAdapter: JsonAdapter<BaseNotification.Category> =
      moshi.adapter(BaseNotification.Category::class.java, emptySet(), "category")

  /**
   * One String adapter serves both clientUserId and notificationId, just as booleanAdapter below
   * serves both flags.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientUserId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMarkedRead")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "timestamp")

  private val payloadAdapter:
      JsonAdapter<BaseNotification.WeeklyReportNotification.Payload> =
      moshi.adapter(BaseNotification.WeeklyReportNotification.Payload::class.java, emptySet(),
      "payload")

  @Volatile
  private var constructorRef: Constructor<BaseNotification.WeeklyReportNotification>? = null

  override fun fromJson(reader: JsonReader): BaseNotification.WeeklyReportNotification {
    var category: BaseNotification.Category? = null
    var clientUserId: String? = null
    var isMarkedRead: Boolean? = null
    var isMarkedViewed: Boolean? = null
    var notificationId: String? = null
    var timestamp: LocalDateTime? = null
    var payload: BaseNotification.WeeklyReportNotification.Payload? = null
    // Bit 0 set means category has not been read, which Kotlin's defaults constructor takes as
    // "use the default"; starting at -1 sets every bit. Reading category turns -1 (0xffffffff)
    // into -2 (0xfffffffe).
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the object is read again, and the later value replaces the earlier one.
      // A null value throws unexpectedNull at once, while an absent key is only caught after the
      // loop.
      when (reader.selectName(options)) {
        0 -> {
          category = categoryAdapter.fromJson(reader)
          if (category == null) {
            throw JsonUtil.unexpectedNull("category", "category", reader)
          }
          // $mask = $mask and 0xfffffffe
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          clientUserId = stringAdapter.fromJson(reader)
          if (clientUserId == null) {
            throw JsonUtil.unexpectedNull("clientUserId", "clientUserId", reader)
          }
        }
        2 -> {
          isMarkedRead = booleanAdapter.fromJson(reader)
          if (isMarkedRead == null) {
            throw JsonUtil.unexpectedNull("isMarkedRead", "isMarkedRead", reader)
          }
        }
        3 -> {
          isMarkedViewed = booleanAdapter.fromJson(reader)
          if (isMarkedViewed == null) {
            throw JsonUtil.unexpectedNull("isMarkedViewed", "isMarkedViewed", reader)
          }
        }
        4 -> {
          notificationId = stringAdapter.fromJson(reader)
          if (notificationId == null) {
            throw JsonUtil.unexpectedNull("notificationId", "notificationId", reader)
          }
        }
        5 -> {
          timestamp = localDateTimeAdapter.fromJson(reader)
          if (timestamp == null) {
            throw JsonUtil.unexpectedNull("timestamp", "timestamp", reader)
          }
        }
        6 -> {
          payload = payloadAdapter.fromJson(reader)
          if (payload == null) {
            throw JsonUtil.unexpectedNull("payload", "payload", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals -2 only when category was read; JSON without category leaves the mask at -1 and
    // falls to the reflective branch. The cast below cannot fail because bit 0 is cleared only
    // after the null check.
    if (mask == 0xfffffffe.toInt()) {
      // The only parameter with a default value was read, so call the constructor directly
      return BaseNotification.WeeklyReportNotification(
          category = category as BaseNotification.Category,
          clientUserId = clientUserId ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId",
              reader),
          isMarkedRead = isMarkedRead ?: throw JsonUtil.missingProperty("isMarkedRead", "isMarkedRead",
              reader),
          isMarkedViewed = isMarkedViewed ?: throw JsonUtil.missingProperty("isMarkedViewed",
              "isMarkedViewed", reader),
          notificationId = notificationId ?: throw JsonUtil.missingProperty("notificationId",
              "notificationId", reader),
          timestamp = timestamp ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
          payload = payload ?: throw JsonUtil.missingProperty("payload", "payload", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor so the default category is used.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BaseNotification.WeeklyReportNotification> =
          this.constructorRef ?:
          BaseNotification.WeeklyReportNotification::class.java.getDeclaredConstructor(
          BaseNotification.Category::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, LocalDateTime::class.java,
          BaseNotification.WeeklyReportNotification.Payload::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing category as null is allowed here because bit 0 of mask is still set; the trailing
      // null fills the marker parameter. A missing required field still throws missingProperty
      // before the call.
      return localConstructor.newInstance(
          category,
          clientUserId ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId", reader),
          isMarkedRead ?: throw JsonUtil.missingProperty("isMarkedRead", "isMarkedRead", reader),
          isMarkedViewed ?: throw JsonUtil.missingProperty("isMarkedViewed", "isMarkedViewed", reader),
          notificationId ?: throw JsonUtil.missingProperty("notificationId", "notificationId", reader),
          timestamp ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
          payload ?: throw JsonUtil.missingProperty("payload", "payload", reader),
          mask,
          null
      )
    }
  }

  /**
   * All seven keys are written in the order of options. Output read back by fromJson therefore
   * contains category and takes the direct-constructor branch.
   */
  override fun toJson(writer: JsonWriter, value: BaseNotification.WeeklyReportNotification?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("clientUserId")
    stringAdapter.toJson(writer, value.clientUserId)
    writer.name("isMarkedRead")
    booleanAdapter.toJson(writer, value.isMarkedRead)
    writer.name("isMarkedViewed")
    booleanAdapter.toJson(writer, value.isMarkedViewed)
    writer.name("notificationId")
    stringAdapter.toJson(writer, value.notificationId)
    writer.name("timestamp")
    localDateTimeAdapter.toJson(writer, value.timestamp)
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }

  /**
   * Capacity 63 is the exact length of the result: 21 characters for the prefix, 41 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("BaseNotification.WeeklyReportNotification")
      append(')') }
}
