/*
 * Converts StoresConfigDailySalesForm to and from a JSON object that holds one required
 * configDailySalesList array, using Moshi. The list adapter resolved for DailySalesConfigEntity
 * handles each element, so the rules for elements come from that adapter. This class only checks
 * that the key is present and not null.
 */
package jp.valnoria.feature.dailySalesSetting.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity

/**
 * [StoresConfigDailySalesForm] のコード自動生成 により作成された JSON adapter class. 
 */
public class StoresConfigDailySalesFormJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoresConfigDailySalesForm>() {
  private val options: Options = Options.of("configDailySalesList")

  /**
   * Types.newParameterizedType builds the List<DailySalesConfigEntity> type at runtime, because
   * the List class literal alone would lose the element type.
   */
  private val listOfDailySalesConfigEntityAdapter:
      JsonAdapter<List<DailySalesConfigEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DailySalesConfigEntity::class.java), emptySet(), "configDailySalesList")

  public override fun fromJson(reader: JsonReader): StoresConfigDailySalesForm {
    var configDailySalesList: List<DailySalesConfigEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> configDailySalesList =
            listOfDailySalesConfigEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configDailySalesList",
            "configDailySalesList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its whole value, nested or not, so extra
          // fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and gives an empty list; only a missing key fails here.
    return StoresConfigDailySalesForm(
        configDailySalesList = configDailySalesList ?: throw Util.missingProperty("configDailySalesList",
            "configDailySalesList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StoresConfigDailySalesForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configDailySalesList")
    listOfDailySalesConfigEntityAdapter.toJson(writer, value_.configDailySalesList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("StoresConfigDailySalesForm").append(')') }
}
