/*
 * Converts RealtimeDetailCrossSell objects to and from JSON objects with keys "regi", "order",
 * "shift" and "rb", each a nullable CrossSellBanner handled by one shared child adapter. No
 * defaults are tracked, so fromJson always calls the constructor directly and any missing key
 * becomes null.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CrossSellConfig_RealtimeDetailCrossSellJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CrossSellConfig.RealtimeDetailCrossSell>() {
  /**
   * selectName maps these names to 0 through 3 in this order; any other name returns -1, and its
   * name and value are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("regi", "order", "shift", "rb")

  private val nullableCrossSellBannerAdapter: JsonAdapter<CrossSellBanner?> =
      moshi.adapter(CrossSellBanner::class.java, emptySet(), "regi")

  /**
   * 61 is the exact length of the result: 21 prefix characters, 39 for the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("CrossSellConfig.RealtimeDetailCrossSell").append(')')
    }

  override fun fromJson(reader: JsonReader): CrossSellConfig.RealtimeDetailCrossSell? {
    var regi: CrossSellBanner? = null
    var order: CrossSellBanner? = null
    var shift: CrossSellBanner? = null
    var rb: CrossSellBanner? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          regi = nullableCrossSellBannerAdapter.fromJson(reader)
        }
        1 -> {
          order = nullableCrossSellBannerAdapter.fromJson(reader)
        }
        2 -> {
          shift = nullableCrossSellBannerAdapter.fromJson(reader)
        }
        3 -> {
          rb = nullableCrossSellBannerAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // An empty object {} gives four null fields; a repeated key keeps its last value because each
    // read overwrites the local.
    return CrossSellConfig.RealtimeDetailCrossSell(
      regi = regi,
      order = order,
      shift = shift,
      rb = rb
    )
  }

  /**
   * Throws on a null value instead of writing JSON null; null fields are still passed on, and the
   * writer's serializeNulls setting decides whether they appear.
   */
  override fun toJson(writer: JsonWriter, value: CrossSellConfig.RealtimeDetailCrossSell?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regi")
    nullableCrossSellBannerAdapter.toJson(writer, value.regi)
    writer.name("order")
    nullableCrossSellBannerAdapter.toJson(writer, value.order)
    writer.name("shift")
    nullableCrossSellBannerAdapter.toJson(writer, value.shift)
    writer.name("rb")
    nullableCrossSellBannerAdapter.toJson(writer, value.rb)
    writer.endObject()
  }
}
