/*
 * Reads and writes BatchStatusResult.BatchStatus as a JSON object with the keys latestDate,
 * lastStartDatetime, lastFinishDatetime and oes. fromJson collects each value in a nullable local
 * through the adapter for its type and skips unknown keys. After endObject it requires all four
 * values before calling the constructor. No field has a default, so there is no bitmask or
 * reflective path, and toJson writes the four keys in the same order.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime

public class BatchStatusResult_BatchStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatchStatusResult.BatchStatus>() {
  /**
   * Indexes 0 to 3 returned by selectName follow this key order, so changing the order means
   * changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latestDate", "lastStartDatetime",
      "lastFinishDatetime", "oes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "latestDate")

  /**
   * Shared by lastStartDatetime and lastFinishDatetime; the text form of each timestamp depends on
   * the LocalDateTime adapter registered with the Moshi instance.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "lastStartDatetime")

  private val oesAdapter: JsonAdapter<BatchStatusResult.BatchStatus.Oes> =
      moshi.adapter(BatchStatusResult.BatchStatus.Oes::class.java, emptySet(), "oes")

  /**
   * A JSON null for any key throws unexpectedNull as soon as it is read, while a key that never
   * appears throws missingProperty only after the whole object is consumed.
   */
  public override fun fromJson(reader: JsonReader): BatchStatusResult.BatchStatus {
    var latestDate: String? = null
    var lastStartDatetime: LocalDateTime? = null
    var lastFinishDatetime: LocalDateTime? = null
    var oes: BatchStatusResult.BatchStatus.Oes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latestDate = stringAdapter.fromJson(reader)
          if (latestDate == null) {
            throw JsonUtil.unexpectedNull("latestDate", "latestDate", reader)
          }
        }
        1 -> {
          lastStartDatetime = localDateTimeAdapter.fromJson(reader)
          if (lastStartDatetime == null) {
            throw JsonUtil.unexpectedNull("lastStartDatetime", "lastStartDatetime", reader)
          }
        }
        2 -> {
          lastFinishDatetime = localDateTimeAdapter.fromJson(reader)
          if (lastFinishDatetime == null) {
            throw JsonUtil.unexpectedNull("lastFinishDatetime", "lastFinishDatetime", reader)
          }
        }
        // The nested oes object is parsed entirely by oesAdapter, which leaves the reader at the
        // next key of this object.
        3 -> {
          oes = oesAdapter.fromJson(reader)
          if (oes == null) {
            throw JsonUtil.unexpectedNull("oes", "oes", reader)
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
    // Arguments are evaluated in order, so the error names the first absent field in parameter
    // order; for example, latestDate is reported before oes when both are missing.
    return BatchStatusResult.BatchStatus(
        latestDate = latestDate ?: throw JsonUtil.missingProperty("latestDate", "latestDate", reader),
        lastStartDatetime = lastStartDatetime ?: throw JsonUtil.missingProperty("lastStartDatetime",
            "lastStartDatetime", reader),
        lastFinishDatetime = lastFinishDatetime ?: throw JsonUtil.missingProperty("lastFinishDatetime",
            "lastFinishDatetime", reader),
        oes = oes ?: throw JsonUtil.missingProperty("oes", "oes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BatchStatusResult.BatchStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latestDate")
    stringAdapter.toJson(writer, value.latestDate)
    writer.name("lastStartDatetime")
    localDateTimeAdapter.toJson(writer, value.lastStartDatetime)
    writer.name("lastFinishDatetime")
    localDateTimeAdapter.toJson(writer, value.lastFinishDatetime)
    writer.name("oes")
    oesAdapter.toJson(writer, value.oes)
    writer.endObject()
  }

  /**
   * 51 is the exact length of the result: 21 for the prefix, 29 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BatchStatusResult.BatchStatus").append(')') }
}
