/*
 * Converts DailySalesSettingAutoChange to and from a JSON object with Moshi. The String and
 * Boolean adapters are looked up once, at construction, and then reused. fromJson gathers each
 * field into a nullable local and builds the object only after the whole JSON object has been
 * read. toJson writes both fields in a fixed order.
 */
package jp.valnoria.feature.dailySalesSetting.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * [DailySalesSettingAutoChange] のコード自動生成 により作成された JSON adapter class. 
 */
public class DailySalesSettingAutoChangeJsonAdapter(moshi: Moshi) : JsonAdapter<DailySalesSettingAutoChange>() {
  /**
   * selectName returns the index into this Options list: 0 for akrCode, 1 for isRegiChange, and -1
   * for any other name.
   */
  private val options: Options = Options.of("akrCode", "isRegiChange")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "akrCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isRegiChange")

  public override fun fromJson(reader: JsonReader): DailySalesSettingAutoChange {
    var akrCode: String? = null
    var isRegiChange: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull right away, while a key that never appears
        // is caught later by missingProperty. If a key appears twice, the last value wins.
        0 -> akrCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("akrCode", "akrCode", reader)
        1 -> isRegiChange = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRegiChange",
            "isRegiChange", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DailySalesSettingAutoChange(
        akrCode = akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
        isRegiChange = isRegiChange ?: throw Util.missingProperty("isRegiChange", "isRegiChange", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DailySalesSettingAutoChange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("akrCode")
    stringAdapter.toJson(writer, value_.akrCode)
    writer.name("isRegiChange")
    booleanAdapter.toJson(writer, value_.isRegiChange)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DailySalesSettingAutoChange").append(')') }
}
