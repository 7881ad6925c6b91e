/*
 * Converts StoreSummaryDetailCrossSell objects to and from JSON with a required string list
 * "abtCatalogServiceTypes" and a nullable CrossSellTitle "calendarShift". fromJson rejects a null
 * or missing list with a JSON error that names the field. It also tracks in mask0 whether
 * "calendarShift" was read, so that when it was not, a reflective constructor can supply its
 * declared default.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class CrossSellConfig_StoreSummaryDetailCrossSellJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CrossSellConfig.StoreSummaryDetailCrossSell>() {
  private val options: JsonReader.Options = JsonReader.Options.of("abtCatalogServiceTypes",
      "calendarShift")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "abtCatalogServiceTypes")

  private val nullableCrossSellTitleAdapter: JsonAdapter<CrossSellTitle?> =
      moshi.adapter(CrossSellTitle::class.java, emptySet(), "calendarShift")

  @Volatile
  private var constructorRef:
      Constructor<CrossSellConfig.StoreSummaryDetailCrossSell>? =
      null

  /**
   * 65 = 21 prefix characters + 43 for the class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("CrossSellConfig.StoreSummaryDetailCrossSell").append(')')
    }

  override fun fromJson(reader: JsonReader): CrossSellConfig.StoreSummaryDetailCrossSell? {
    var abtCatalogServiceTypes: List<String>? = null
    var calendarShift: CrossSellTitle? = null
    // Bit 1 stands for calendarShift, the second constructor parameter; it is the only bit
    // cleared, so mask0 ends as -1 or -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          abtCatalogServiceTypes = listOfStringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once via unexpectedNull, whereas an absent key
          // fails later via missingProperty.
          if (abtCatalogServiceTypes == null) {
            throw JsonUtil.unexpectedNull("abtCatalogServiceTypes",
                "abtCatalogServiceTypes", reader)
          }
        }
        1 -> {
          calendarShift = nullableCrossSellTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // -3 is -1 with bit 1 cleared, meaning calendarShift was present (possibly as null), so the
    // plain constructor runs.
    if (mask0 == -3) {
      @Suppress("UNCHECKED_CAST")
      return CrossSellConfig.StoreSummaryDetailCrossSell(
        abtCatalogServiceTypes = abtCatalogServiceTypes ?:
            throw JsonUtil.missingProperty("abtCatalogServiceTypes",
            "abtCatalogServiceTypes", reader),
        calendarShift = calendarShift
      )
    } else {
      // Looked up once and cached in constructorRef; the trailing Int receives mask0 and the
      // marker slot receives null, and the set bit 1 makes the constructor use calendarShift's
      // default.
      val localConstructor: Constructor<CrossSellConfig.StoreSummaryDetailCrossSell> =
          this.constructorRef ?: CrossSellConfig.StoreSummaryDetailCrossSell::class.java.getDeclaredConstructor(List::class.java, CrossSellTitle::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        abtCatalogServiceTypes ?: throw JsonUtil.missingProperty("abtCatalogServiceTypes",
            "abtCatalogServiceTypes", reader),
        calendarShift,
          mask0,
      null)
    }
  }

  override
      fun toJson(writer: JsonWriter, value: CrossSellConfig.StoreSummaryDetailCrossSell?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("abtCatalogServiceTypes")
    listOfStringAdapter.toJson(writer, value.abtCatalogServiceTypes)
    writer.name("calendarShift")
    nullableCrossSellTitleAdapter.toJson(writer, value.calendarShift)
    writer.endObject()
  }
}
