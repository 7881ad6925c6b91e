/*
 * Converts a MonthlyReportNotification to and from a JSON object with seven keys, handing each
 * value to an adapter obtained once from the Moshi instance when this adapter is built. fromJson
 * collects keys in any order into nullable locals, skips keys it does not know and rejects
 * explicit nulls. It then builds the object through the ordinary constructor when category was
 * present, or through a constructor looked up by reflection that lets category take its Kotlin
 * default. toJson writes the same seven keys back in a fixed order. The only state kept between
 * calls is that cached reflective constructor.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDateTime
import jp.valnoria.infrastructure.api.response.BaseNotification.Category
import jp.valnoria.infrastructure.api.response.BaseNotification.MonthlyReportNotification
import com.squareup.moshi.internal.Util as JsonUtil

public class BaseNotification_MonthlyReportNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<MonthlyReportNotification>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must keep the same order as this list.
   */
  private val options: Options = Options.of("category", "clientUserId", "isMarkedRead",
      "isMarkedViewed", "notificationId", "timestamp", "payload")

  private val categoryAdapter: JsonAdapter<Category> = moshi.adapter(Category::class.java,
      emptySet(), "category")

  /**
   * One String adapter serves both clientUserId and notificationId, and the Boolean adapter below
   * serves both read flags.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientUserId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isMarkedRead")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "timestamp")

  private val payloadAdapter: JsonAdapter<MonthlyReportNotification.Payload> =
      moshi.adapter(MonthlyReportNotification.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<MonthlyReportNotification>? = null

  /**
   * The capacity hint matches the label exactly: 21 characters for the prefix, 42 for the class
   * name and 1 for the closing parenthesis make 64.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("BaseNotification.MonthlyReportNotification")
      append(')')
  }

  override fun fromJson(reader: JsonReader): MonthlyReportNotification {
    reader.beginObject()
    var category0: Category? = null
    var clientUserId0: String? = null
    var isMarkedRead0: Boolean? = null
    var isMarkedViewed0: Boolean? = null
    var notificationId0: String? = null
    var timestamp0: LocalDateTime? = null
    var payload0: MonthlyReportNotification.Payload? = null
    // Bit 0 set means category was not seen and its default is wanted. Starting from -1
    // (0xFFFFFFFF), reading category clears that bit and leaves 0xFFFFFFFE. No other property
    // touches the mask.
    var mask0 = -1
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values. If a key appears twice,
      // the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails at once with unexpectedNull. A key that never appears only
          // fails after endObject, through missingProperty.
          category0 = categoryAdapter.fromJson(reader)
          if (category0 == null) {
            throw JsonUtil.unexpectedNull("category", "category", reader)
          }
          // The bit is cleared only after the null check has passed, so a cleared bit always means
          // category0 holds a real value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          clientUserId0 = stringAdapter.fromJson(reader)
          if (clientUserId0 == null) {
            throw JsonUtil.unexpectedNull("clientUserId", "clientUserId", reader)
          }
        }
        2 -> {
          isMarkedRead0 = booleanAdapter.fromJson(reader)
          if (isMarkedRead0 == null) {
            throw JsonUtil.unexpectedNull("isMarkedRead", "isMarkedRead", reader)
          }
        }
        3 -> {
          isMarkedViewed0 = booleanAdapter.fromJson(reader)
          if (isMarkedViewed0 == null) {
            throw JsonUtil.unexpectedNull("isMarkedViewed", "isMarkedViewed", reader)
          }
        }
        4 -> {
          notificationId0 = stringAdapter.fromJson(reader)
          if (notificationId0 == null) {
            throw JsonUtil.unexpectedNull("notificationId", "notificationId", reader)
          }
        }
        5 -> {
          timestamp0 = localDateTimeAdapter.fromJson(reader)
          if (timestamp0 == null) {
            throw JsonUtil.unexpectedNull("timestamp", "timestamp", reader)
          }
        }
        6 -> {
          payload0 = payloadAdapter.fromJson(reader)
          if (payload0 == null) {
            throw JsonUtil.unexpectedNull("payload", "payload", reader)
          }
        }
      }
    }
    reader.endObject()
    // With category read, the mask is exactly 0xFFFFFFFE, so the cast on category0 cannot fail and
    // no reflection is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MonthlyReportNotification(category0 as Category,
          clientUserId0 ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId", reader),
          isMarkedRead0 ?: throw JsonUtil.missingProperty("isMarkedRead", "isMarkedRead", reader),
          isMarkedViewed0 ?: throw JsonUtil.missingProperty("isMarkedViewed", "isMarkedViewed", reader),
          notificationId0 ?: throw JsonUtil.missingProperty("notificationId", "notificationId", reader),
          timestamp0 ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader), payload0 ?: throw
          JsonUtil.missingProperty("payload", "payload", reader))
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<MonthlyReportNotification> = this.constructorRef ?:
        MonthlyReportNotification::class.java.getDeclaredConstructor(Category::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        String::class.java, LocalDateTime::class.java, MonthlyReportNotification.Payload::class.java,
        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Here category0 is null and the mask is still -1, so the constructor substitutes category's
    // default. The trailing null fills the marker parameter. The required fields are checked in
    // parameter order, so a missing clientUserId is reported before a missing notificationId.
    return localConstructor.newInstance(category0,
        clientUserId0 ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId", reader),
        isMarkedRead0 ?: throw JsonUtil.missingProperty("isMarkedRead", "isMarkedRead", reader),
        isMarkedViewed0 ?: throw JsonUtil.missingProperty("isMarkedViewed", "isMarkedViewed", reader),
        notificationId0 ?: throw JsonUtil.missingProperty("notificationId", "notificationId", reader),
        timestamp0 ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader), payload0 ?: throw
        JsonUtil.missingProperty("payload", "payload", reader), mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: MonthlyReportNotification?) {
    // A null value is refused rather than written as JSON null. Callers who need nulls must wrap
    // the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always written, in the same order as the options list, so the output never
    // depends on which keys the input had.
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
}
