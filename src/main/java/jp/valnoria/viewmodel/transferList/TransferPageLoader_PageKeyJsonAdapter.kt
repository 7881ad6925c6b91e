/*
 * Converts TransferPageLoader.PageKey to and from a two-key JSON object, reading akrCodesJoined as
 * a string and month as a YearMonth through adapters fetched once from Moshi.
 */
package jp.valnoria.viewmodel.transferList

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.YearMonth

/**
 * [TransferPageLoader.PageKey] 用 Moshi JsonAdapter
 */
class TransferPageLoader_PageKeyJsonAdapter(moshi: Moshi) : JsonAdapter<TransferPageLoader.PageKey>() {
  /**
   * Indices 0 and 1 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("akrCodesJoined", "month")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "akrCodesJoined")

  private val yearMonthAdapter: JsonAdapter<YearMonth> =
    moshi.adapter(YearMonth::class.java, emptySet(), "month")

  /**
   * Both keys are required. A JSON null throws unexpectedNull as soon as it is read, and a missing
   * key throws missingProperty after the object ends. Unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): TransferPageLoader.PageKey {
    var akrCodesJoined: String? = null
    var month: YearMonth? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          akrCodesJoined =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("akrCodesJoined", "akrCodesJoined", reader)
        }
        1 -> {
          month =
            yearMonthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransferPageLoader.PageKey(
      akrCodesJoined = akrCodesJoined ?: throw Util.missingProperty("akrCodesJoined", "akrCodesJoined", reader),
      month = month ?: throw Util.missingProperty("month", "month", reader),
    )
  }

  /**
   * Writes both keys in the same order as options. A null value_ throws, since nullable output
   * needs a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: TransferPageLoader.PageKey?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }
    writer.beginObject()
    writer.name("akrCodesJoined")
    stringAdapter.toJson(writer, value_.akrCodesJoined)
    writer.name("month")
    yearMonthAdapter.toJson(writer, value_.month)
    writer.endObject()
  }

  /**
   * 48 is the exact length: the 21-character prefix, the 26-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("TransferPageLoader.PageKey").append(')')
  }
}
