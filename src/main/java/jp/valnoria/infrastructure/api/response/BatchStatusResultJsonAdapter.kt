/*
 * Reads and writes BatchStatusResult as a JSON object with the single key batchStatus, handing the
 * nested value to Moshi's adapter for BatchStatusResult.BatchStatus.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BatchStatusResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatchStatusResult>() {
  /**
   * Index 0 from selectName means batchStatus; every other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batchStatus")

  private val batchStatusAdapter: JsonAdapter<BatchStatusResult.BatchStatus> =
      moshi.adapter(BatchStatusResult.BatchStatus::class.java, emptySet(), "batchStatus")

  /**
   * A null batchStatus throws unexpectedNull while reading, and a missing one throws
   * missingProperty once the object has ended. A repeated key keeps the last value.
   */
  public override fun fromJson(reader: JsonReader): BatchStatusResult {
    var batchStatus: BatchStatusResult.BatchStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          batchStatus = batchStatusAdapter.fromJson(reader)
          if (batchStatus == null) {
            throw JsonUtil.unexpectedNull("batchStatus", "batchStatus", reader)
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
    return BatchStatusResult(
        batchStatus = batchStatus ?: throw JsonUtil.missingProperty("batchStatus", "batchStatus", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BatchStatusResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batchStatus")
    batchStatusAdapter.toJson(writer, value.batchStatus)
    writer.endObject()
  }

  /**
   * Capacity 39 matches the result length: 21 for the prefix, 17 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BatchStatusResult").append(')') }
}
