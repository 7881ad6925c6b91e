/*
 * Converts the voucher-void topic of a store summary between a JSON object and
 * BaseTopic.VoucherVoidTopic. Six of its properties match those of the telephone topic, and the
 * seventh is an integer voucherVoidCount. Reading stores each recognised key into a nullable
 * local, ignores unknown keys and constructs the topic once the object closes. Any absent or null
 * property stops parsing with an exception. Writing emits all seven properties in declaration
 * order through adapters fetched from Moshi when the adapter is created.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import java.time.LocalDateTime

class BaseTopic_VoucherVoidTopicJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseTopic.VoucherVoidTopic>() {
  /**
   * Branch numbers in fromJson are positions in this list, so index 6 must stay voucherVoidCount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "businessDate",
      "created", "topicType", "topicId", "isMarkedRead", "voucherVoidCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "akrCode")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "businessDate")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "created")

  private val topicTypeAdapter: JsonAdapter<BaseTopic.TopicType> =
      moshi.adapter(BaseTopic.TopicType::class.java, emptySet(), "topicType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMarkedRead")

  /**
   * A primitive int adapter is used, so a JSON null or a non-integer value such as 1.5 fails
   * instead of yielding a count.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "voucherVoidCount")

  /**
   * The capacity is exact: 21 + 26 + 1 = 48 characters for the prefix, type name and closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("BaseTopic.VoucherVoidTopic").append(')')
  }

  /**
   * The object may list keys in any order because values are only held in locals until the closing
   * brace has been consumed.
   */
  override fun fromJson(reader: JsonReader): BaseTopic.VoucherVoidTopic {
    var akrCode: String? = null
    var businessDate: LocalDate? = null
    var created: LocalDateTime? = null
    var topicType: BaseTopic.TopicType? = null
    var topicId: String? = null
    var isMarkedRead: Boolean? = null
    var voucherVoidCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that appears in options selects its index, and any other name yields -1 and falls
      // to the skipping branch.
      when (reader.selectName(options)) {
        0 -> {
          akrCode = stringAdapter.fromJson(reader)
          if (akrCode == null) {
            throw JsonUtil.unexpectedNull("akrCode", "akrCode", reader)
          }
        }
        1 -> {
          businessDate = localDateAdapter.fromJson(reader)
          if (businessDate == null) {
            throw JsonUtil.unexpectedNull("businessDate", "businessDate", reader)
          }
        }
        2 -> {
          created = localDateTimeAdapter.fromJson(reader)
          if (created == null) {
            throw JsonUtil.unexpectedNull("created", "created", reader)
          }
        }
        3 -> {
          topicType = topicTypeAdapter.fromJson(reader)
          if (topicType == null) {
            throw JsonUtil.unexpectedNull("topicType", "topicType", reader)
          }
        }
        4 -> {
          topicId = stringAdapter.fromJson(reader)
          if (topicId == null) {
            throw JsonUtil.unexpectedNull("topicId", "topicId", reader)
          }
        }
        5 -> {
          isMarkedRead = booleanAdapter.fromJson(reader)
          if (isMarkedRead == null) {
            throw JsonUtil.unexpectedNull("isMarkedRead", "isMarkedRead", reader)
          }
        }
        6 -> {
          // A null count read here throws at once, so a later valid value for the same key cannot
          // rescue it.
          voucherVoidCount = intAdapter.fromJson(reader)
          if (voucherVoidCount == null) {
            throw JsonUtil.unexpectedNull("voucherVoidCount", "voucherVoidCount", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the presence checks, so a malformed object fails as a read error
    // before any missing-property error is reported.
    reader.endObject()
    // Presence is checked in argument order; an input holding only akrCode and voucherVoidCount
    // fails on businessDate.
    return BaseTopic.VoucherVoidTopic(
        akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
        businessDate = businessDate ?: throw JsonUtil.missingProperty("businessDate",
            "businessDate", reader),
        created = created ?: throw JsonUtil.missingProperty("created", "created", reader),
        topicType = topicType ?: throw JsonUtil.missingProperty("topicType", "topicType", reader),
        topicId = topicId ?: throw JsonUtil.missingProperty("topicId", "topicId", reader),
        isMarkedRead = isMarkedRead ?: throw JsonUtil.missingProperty("isMarkedRead",
            "isMarkedRead", reader),
        voucherVoidCount = voucherVoidCount ?: throw JsonUtil.missingProperty("voucherVoidCount",
            "voucherVoidCount", reader)
    )
  }

  /**
   * Passing a null topic throws NullPointerException; the nullSafe wrapper is how JSON null gets
   * written.
   */
  override fun toJson(writer: JsonWriter, value_: BaseTopic.VoucherVoidTopic?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven properties are always written, and none are omitted, because every property of the
    // topic is non-null.
    writer.beginObject()
    writer.name("akrCode")
    stringAdapter.toJson(writer, value_.akrCode)
    writer.name("businessDate")
    localDateAdapter.toJson(writer, value_.businessDate)
    writer.name("created")
    localDateTimeAdapter.toJson(writer, value_.created)
    writer.name("topicType")
    topicTypeAdapter.toJson(writer, value_.topicType)
    writer.name("topicId")
    stringAdapter.toJson(writer, value_.topicId)
    writer.name("isMarkedRead")
    booleanAdapter.toJson(writer, value_.isMarkedRead)
    writer.name("voucherVoidCount")
    intAdapter.toJson(writer, value_.voucherVoidCount)
    writer.endObject()
  }
}
