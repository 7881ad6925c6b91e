/*
 * Reads and writes a TransferNotification as a JSON object holding category, the user and
 * notification ids, two read flags, a LocalDateTime timestamp and a Payload, using one Moshi
 * adapter per value type. Parsing fills nullable locals from the keys in whatever order they
 * arrive, then chooses between the plain constructor and a reflective one according to whether
 * category arrived, since only category may be left to its default. Serialisation emits all seven
 * keys unconditionally. The reflective constructor is looked up once, cached on the instance, and
 * reused by later reads.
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
import jp.valnoria.infrastructure.api.response.BaseNotification.TransferNotification
import jp.valnoria.infrastructure.api.response.BaseNotification.TransferNotification.Payload
import com.squareup.moshi.internal.Util as JsonUtil

public class BaseNotification_TransferNotificationJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferNotification>() {
  /**
   * selectName maps a key to its index in this list, and the when branches in fromJson depend on
   * these exact positions.
   */
  private val options: Options = Options.of("category", "clientUserId", "isMarkedRead",
      "isMarkedViewed", "notificationId", "timestamp", "payload")

  private val categoryAdapter: JsonAdapter<Category> = moshi.adapter(Category::class.java,
      emptySet(), "category")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientUserId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isMarkedRead")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "timestamp")

  /**
   * This Payload is the nested TransferNotification.Payload imported above, not the monthly-report
   * one.
   */
  private val payloadAdapter: JsonAdapter<Payload> = moshi.adapter(Payload::class.java,
      emptySet(), "payload")

  /**
   * Lazily set on the first parse that omits category. A duplicated lookup under concurrency
   * stores an equivalent value, so the race is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<TransferNotification>? = null

  /**
   * The label has 59 characters: 21 for the prefix, 37 for "BaseNotification.TransferNotification"
   * and 1 for ")".
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("BaseNotification.TransferNotification")
      append(')')
  }

  override fun fromJson(reader: JsonReader): TransferNotification {
    reader.beginObject()
    var category0: Category? = null
    var clientUserId0: String? = null
    var isMarkedRead0: Boolean? = null
    var isMarkedViewed0: Boolean? = null
    var notificationId0: String? = null
    var timestamp0: LocalDateTime? = null
    var payload0: Payload? = null
    // Each set bit asks the defaults constructor to ignore the passed argument and use the
    // declared default instead. Only bit 0, for category, is ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      // The cases are indices into options. Any unrecognised key yields -1.
      when (reader.selectName(options)) {
        -1 -> {
          // The name has to be skipped before the value so the reader ends up positioned at the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          category0 = categoryAdapter.fromJson(reader)
          // Present-but-null is an error for every key, even category, which may be absent but
          // never null.
          if (category0 == null) {
            throw JsonUtil.unexpectedNull("category", "category", reader)
          }
          // Clearing bit 0 turns -1 into 0xFFFFFFFE, the value tested after the loop.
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
    // Taken only when category was read, which guarantees category0 is non-null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TransferNotification(category0 as Category,
          clientUserId0 ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId", reader),
          isMarkedRead0 ?: throw JsonUtil.missingProperty("isMarkedRead", "isMarkedRead", reader),
          isMarkedViewed0 ?: throw JsonUtil.missingProperty("isMarkedViewed", "isMarkedViewed", reader),
          notificationId0 ?: throw JsonUtil.missingProperty("notificationId", "notificationId", reader),
          timestamp0 ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader), payload0 ?: throw
          JsonUtil.missingProperty("payload", "payload", reader))
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<TransferNotification> = this.constructorRef ?:
        TransferNotification::class.java.getDeclaredConstructor(Category::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        String::class.java, LocalDateTime::class.java, Payload::class.java,
        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Reached when category was absent. The null category0 is ignored because bit 0 is still set,
    // and the final null is the marker argument. A missing required key throws here before
    // newInstance runs.
    return localConstructor.newInstance(category0,
        clientUserId0 ?: throw JsonUtil.missingProperty("clientUserId", "clientUserId", reader),
        isMarkedRead0 ?: throw JsonUtil.missingProperty("isMarkedRead", "isMarkedRead", reader),
        isMarkedViewed0 ?: throw JsonUtil.missingProperty("isMarkedViewed", "isMarkedViewed", reader),
        notificationId0 ?: throw JsonUtil.missingProperty("notificationId", "notificationId", reader),
        timestamp0 ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader), payload0 ?: throw
        JsonUtil.missingProperty("payload", "payload", reader), mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: TransferNotification?) {
    // Null input throws a NullPointerException; a nullSafe() wrapper is the way to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The write order follows the options list, and each value goes through the same adapter used
    // for reading it.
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
