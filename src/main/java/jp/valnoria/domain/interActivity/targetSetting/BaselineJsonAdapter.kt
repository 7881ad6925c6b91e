/*
 * Converts Baseline to and from a JSON object with the keys "type" and "sales". fromJson accepts
 * the keys in any order and stores each in a nullable local, skipping unknown keys. It builds the
 * Baseline only after the object closes, and throws if either key is absent or null. toJson writes
 * both keys in a fixed order through the two delegate adapters.
 */
package jp.valnoria.domain.interActivity.targetSetting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaselineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Baseline>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "sales")

  private val baselineTypeAdapter: JsonAdapter<BaselineType> =
      moshi.adapter(BaselineType::class.java, emptySet(), "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "sales")

  override fun fromJson(reader: JsonReader): Baseline {
    var type: BaselineType? = null
    var sales: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for type, 1 for sales), or -1 for any
      // other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          type = baselineTypeAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("type", "type", reader)
        }

        1 -> {
          sales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sales",
              "sales", reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Baseline(
        type = type ?: throw JsonUtil.missingProperty("type", "type", reader),
        sales = sales ?: throw JsonUtil.missingProperty("sales", "sales", reader)
    )
  }

  /**
   * A null value is rejected, so writing JSON null needs the adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Baseline?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    baselineTypeAdapter.toJson(writer, value.type)
    writer.name("sales")
    longAdapter.toJson(writer, value.sales)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Baseline").append(')') }
}
