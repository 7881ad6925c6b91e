/*
 * Converts DailyReportListCrossSell objects to and from JSON objects keyed "sft", "sftBanner",
 * "acd" and "ord", using child adapters taken from the Moshi instance at construction. fromJson
 * copies each known key into a local and skips unknown keys. It records in mask0 whether "ord"
 * appeared, which decides between the plain constructor and a reflective one that supplies the
 * default for a missing "ord". toJson emits the four keys in that order.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CrossSellConfig_DailyReportListCrossSellJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CrossSellConfig.DailyReportListCrossSell>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for "sft"
   * through 3 for "ord", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sft", "sftBanner", "acd", "ord")

  private val nullableCrossSellLinkAdapter: JsonAdapter<CrossSellLink?> =
      moshi.adapter(CrossSellLink::class.java, emptySet(), "sft")

  private val nullableCrossSellBannerAdapter: JsonAdapter<CrossSellBanner?> =
      moshi.adapter(CrossSellBanner::class.java, emptySet(), "sftBanner")

  private val nullableCrossSellBannerAndModalParamsAdapter:
      JsonAdapter<CrossSellBannerAndModalParams?> =
      moshi.adapter(CrossSellBannerAndModalParams::class.java, emptySet(), "ord")

  @Volatile
  private var constructorRef:
      Constructor<CrossSellConfig.DailyReportListCrossSell>? =
      null

  /**
   * The capacity 62 is the exact length of the result: 21 prefix characters, 40 for the class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CrossSellConfig.DailyReportListCrossSell").append(')')
    }

  override fun fromJson(reader: JsonReader): CrossSellConfig.DailyReportListCrossSell? {
    var sft: CrossSellLink? = null
    var sftBanner: CrossSellBanner? = null
    var acd: CrossSellLink? = null
    var ord: CrossSellBannerAndModalParams? = null
    // Every bit starts set, and a set bit means that parameter was not read; only "ord" (bit 3)
    // clears its bit, so mask0 ends as either -1 or -9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> sft = nullableCrossSellLinkAdapter.fromJson(reader)
        1 -> {
          sftBanner = nullableCrossSellBannerAdapter.fromJson(reader)
        }
        2 -> {
          acd = nullableCrossSellLinkAdapter.fromJson(reader)
        }
        3 -> {
          ord = nullableCrossSellBannerAndModalParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // -9 is -1 with bit 3 cleared, so "ord" was present (even as null) and the normal constructor
    // runs, with null for any missing sft, sftBanner or acd.
    if (mask0 == -9) {
      return CrossSellConfig.DailyReportListCrossSell(
        sft = sft,
        sftBanner = sftBanner,
        acd = acd,
          ord = ord,

      )
    } else {
      // Reached when "ord" was absent; the lookup is cached in constructorRef, and the extra Int
      // takes mask0 so the set bit 3 makes ord take its declared default rather than null.
      val localConstructor: Constructor<CrossSellConfig.DailyReportListCrossSell> =
          this.constructorRef ?: CrossSellConfig.DailyReportListCrossSell::class.java.getDeclaredConstructor(CrossSellLink::class.java, CrossSellBanner::class.java, CrossSellLink::class.java,
          CrossSellBannerAndModalParams::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        sft,
        sftBanner,
        acd,
          ord,

          mask0,
    null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CrossSellConfig.DailyReportListCrossSell?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sft")
    nullableCrossSellLinkAdapter.toJson(writer, value.sft)
    writer.name("sftBanner")
    nullableCrossSellBannerAdapter.toJson(writer, value.sftBanner)
    writer.name("acd")
    nullableCrossSellLinkAdapter.toJson(writer, value.acd)
    writer.name("ord")
    nullableCrossSellBannerAndModalParamsAdapter.toJson(writer, value.ord)
    writer.endObject()
  }
}
