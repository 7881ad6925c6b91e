/*
 * Converts DailyReportCostItemPostRequest to and from a JSON object with one key, costItems, that
 * holds an array. fromJson matches keys against the options table and passes the array to a list
 * adapter from Moshi, which converts each element as DailyReportCostItemForm. It builds the
 * request only after the object closes. toJson writes the same key through the same list adapter.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class DailyReportCostItemPostRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DailyReportCostItemPostRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("costItems")

  private val listOfDailyReportCostItemFormAdapter: JsonAdapter<List<DailyReportCostItemForm>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DailyReportCostItemForm::class.java), emptySet(), "costItems")

  public override fun fromJson(reader: JsonReader): DailyReportCostItemPostRequest {
    var costItems: List<DailyReportCostItemForm>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated costItems key overwrites the earlier list, so the last one wins; an explicit
        // null throws JsonDataException.
        0 -> costItems = listOfDailyReportCostItemFormAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("costItems", "costItems", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If costItems never appeared, this throws; an empty array passes as an empty list.
    return DailyReportCostItemPostRequest(
        costItems = costItems ?: throw Util.missingProperty("costItems", "costItems", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DailyReportCostItemPostRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("costItems")
    listOfDailyReportCostItemFormAdapter.toJson(writer, value_.costItems)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(52) { append("GeneratedJsonAdapter(").append("DailyReportCostItemPostRequest").append(')') }
}
