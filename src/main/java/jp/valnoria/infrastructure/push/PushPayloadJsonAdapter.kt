/*
 * Converts PushPayload to and from JSON with Moshi's streaming reader and writer. fromJson accepts
 * keys in any order, skips unknown keys, and records in a bit mask which optional fields appeared.
 * When every optional field appeared, it calls the constructor directly. Otherwise it calls the
 * Kotlin default-arguments constructor through reflection and caches that Constructor for later
 * calls. toJson writes all twelve fields in a fixed order.
 */
package jp.valnoria.infrastructure.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class PushPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<PushPayload>() {
  /**
   * selectName returns a name's position in this list, so this order must match the numbered
   * branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category",
      "pushNotificationId",
      "noteId",
      "notificationId",
      "scheduledDate",
      "targetYearMonth",
      "text",
      "transferYearMonth",
      "url",
      "weekEndDate",
      "weekStartDate",
      "targetYear")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  /**
   * One adapter serves all eleven optional fields, since they share the type String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pushNotificationId")

  @Volatile
  private var constructorRef: Constructor<PushPayload>? = null

  override fun fromJson(reader: JsonReader): PushPayload {
    var category: String? = null
    var pushNotificationId: String? = null
    var noteId: String? = null
    var notificationId: String? = null
    var scheduledDate: String? = null
    var targetYearMonth: String? = null
    var text: String? = null
    var transferYearMonth: String? = null
    var url: String? = null
    var weekEndDate: String? = null
    var weekStartDate: String? = null
    var targetYear: String? = null
    // Each bit that is cleared marks a parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for category throws here, while an absent category is caught only
        // after the loop, by missingProperty.
        0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        1 -> {
          pushNotificationId = nullableStringAdapter.fromJson(reader)
          // Option i clears bit i, so 0xfffffffd is -1 with bit 1 cleared; bit 0 belongs to
          // category and is never cleared because category has no default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          noteId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          notificationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          scheduledDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          targetYearMonth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          transferYearMonth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          weekEndDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          weekStartDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          targetYear = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys, such as extras that are not part of the payload, are consumed so the
          // loop can carry on.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when bits 1 to 11 are all cleared, meaning every optional key appeared; bit
    // 0 and bits 12 to 31 stay set, which gives 0xfffff001. A repeated key clears the same bit
    // again and keeps its last value.
    if (mask0 == 0xfffff001.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PushPayload(
          category = category ?: throw Util.missingProperty("category", "category", reader),
          pushNotificationId = pushNotificationId,
          noteId = noteId,
          notificationId = notificationId,
          scheduledDate = scheduledDate,
          targetYearMonth = targetYearMonth,
          text = text,
          transferYearMonth = transferYearMonth,
          url = url,
          weekEndDate = weekEndDate,
          weekStartDate = weekStartDate,
          targetYear = targetYear
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PushPayload> = this.constructorRef ?:
          PushPayload::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A set bit in mask0 tells the constructor to use that parameter's default instead of the
      // value passed in. With only category and text present, mask0 is 0xffffffbf, so text is
      // taken and the other ten fields get their defaults.
      return localConstructor.newInstance(
          category ?: throw Util.missingProperty("category", "category", reader),
          pushNotificationId,
          noteId,
          notificationId,
          scheduledDate,
          targetYearMonth,
          text,
          transferYearMonth,
          url,
          weekEndDate,
          weekStartDate,
          targetYear,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PushPayload?) {
    if(value == null) {
      // A null top-level value is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, with nulls going through nullableStringAdapter; whether null fields
    // show up in the output depends on the writer's serializeNulls setting. pushCategory is never
    // written.
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("pushNotificationId")
    nullableStringAdapter.toJson(writer, value.pushNotificationId)
    writer.name("noteId")
    nullableStringAdapter.toJson(writer, value.noteId)
    writer.name("notificationId")
    nullableStringAdapter.toJson(writer, value.notificationId)
    writer.name("scheduledDate")
    nullableStringAdapter.toJson(writer, value.scheduledDate)
    writer.name("targetYearMonth")
    nullableStringAdapter.toJson(writer, value.targetYearMonth)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("transferYearMonth")
    nullableStringAdapter.toJson(writer, value.transferYearMonth)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("weekEndDate")
    nullableStringAdapter.toJson(writer, value.weekEndDate)
    writer.name("weekStartDate")
    nullableStringAdapter.toJson(writer, value.weekStartDate)
    writer.name("targetYear")
    nullableStringAdapter.toJson(writer, value.targetYear)
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact length of the text built here.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PushPayload").append(')')
  }
}
