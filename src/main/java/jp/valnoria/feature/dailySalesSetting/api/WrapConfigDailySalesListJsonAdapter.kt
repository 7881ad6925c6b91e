/*
 * Reads and writes WrapConfigDailySalesList<T> as a JSON object with a single configDailySalesList
 * key, for any T. Moshi passes the concrete type argument in types, and the adapter for that type
 * reads and writes the inner value. This class handles only the surrounding object and the rule
 * that the key must be present and non-null.
 */
package jp.valnoria.feature.dailySalesSetting.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Type

/**
 * [WrapConfigDailySalesList] のコード自動生成 により作成された JSON adapter class. 
 */
public class WrapConfigDailySalesListJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<WrapConfigDailySalesList<T>>() {
  /**
   * Exactly one type argument is required, matching T. For
   * WrapConfigDailySalesList<List<DailySalesConfigEntity>>, types holds only that List type.
   */
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  private val options: Options = Options.of("configDailySalesList")

  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "configDailySalesList")

  public override fun fromJson(reader: JsonReader): WrapConfigDailySalesList<T> {
    var configDailySalesList: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws even when T itself is nullable, because the elvis check applies
        // to every T.
        0 -> configDailySalesList = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configDailySalesList",
            "configDailySalesList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WrapConfigDailySalesList(
        configDailySalesList = configDailySalesList ?: throw Util.missingProperty("configDailySalesList",
            "configDailySalesList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WrapConfigDailySalesList<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configDailySalesList")
    tNullableAnyAdapter.toJson(writer, value_.configDailySalesList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("WrapConfigDailySalesList").append(')') }
}
