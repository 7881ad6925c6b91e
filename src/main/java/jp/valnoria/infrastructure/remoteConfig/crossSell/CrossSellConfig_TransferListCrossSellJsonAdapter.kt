/*
 * Converts TransferListCrossSell objects to and from JSON with three nullable CrossSellUrl keys,
 * "apy", "cash" and "cashCalendar", all read and written by one child adapter. fromJson clears one
 * mask0 bit for each key it finds and uses the plain constructor only when all three appeared.
 * Otherwise a cached reflective constructor fills in declared defaults for the missing ones.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class CrossSellConfig_TransferListCrossSellJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CrossSellConfig.TransferListCrossSell>() {
  private val options: JsonReader.Options = JsonReader.Options.of("apy", "cash", "cashCalendar")

  private val nullableCrossSellUrlAdapter: JsonAdapter<CrossSellUrl?> =
      moshi.adapter(CrossSellUrl::class.java, emptySet(), "apy")

  @Volatile
  private var constructorRef:
      Constructor<CrossSellConfig.TransferListCrossSell>? =
      null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("CrossSellConfig.TransferListCrossSell").append(')')
    }

  override fun fromJson(reader: JsonReader): CrossSellConfig.TransferListCrossSell? {
    var apy: CrossSellUrl? = null
    var cash: CrossSellUrl? = null
    var cashCalendar: CrossSellUrl? = null
    // Bits 0, 1 and 2 stand for apy, cash and cashCalendar in constructor order; a key present as
    // JSON null still clears its bit, so that field stays null rather than taking its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          apy = nullableCrossSellUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          cash = nullableCrossSellUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          cashCalendar = nullableCrossSellUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared; for example, if only "apy" is present, mask0 stays at -2,
    // so the else branch runs and cash and cashCalendar get their defaults.
    if (mask0 == -8) {
      return CrossSellConfig.TransferListCrossSell(
        apy = apy,
        cash = cash,
        cashCalendar = cashCalendar
      )
    } else {
      // The constructor's extra Int takes mask0 and the marker slot takes null; the @Volatile
      // cache lets later calls skip the reflective lookup.
      val localConstructor: Constructor<CrossSellConfig.TransferListCrossSell> =
          this.constructorRef ?: CrossSellConfig.TransferListCrossSell::class.java.getDeclaredConstructor(CrossSellUrl::class.java, CrossSellUrl::class.java, CrossSellUrl::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        apy,
        cash,
        cashCalendar,
          mask0,
      null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CrossSellConfig.TransferListCrossSell?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apy")
    nullableCrossSellUrlAdapter.toJson(writer, value.apy)
    writer.name("cash")
    nullableCrossSellUrlAdapter.toJson(writer, value.cash)
    writer.name("cashCalendar")
    nullableCrossSellUrlAdapter.toJson(writer, value.cashCalendar)
    writer.endObject()
  }
}
