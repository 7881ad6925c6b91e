/*
 * Reads and writes DailyReportCostItemPostResult as a JSON object whose costItems key holds an
 * array of DailyReportCostItem values. The list adapter that Moshi supplies at construction
 * converts each element, so this class only walks the object's keys and checks that the list is
 * present and not null.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class DailyReportCostItemPostResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DailyReportCostItemPostResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("costItems")

  private val listOfDailyReportCostItemAdapter: JsonAdapter<List<DailyReportCostItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DailyReportCostItem::class.java),
      emptySet(), "costItems")

  public override fun fromJson(reader: JsonReader): DailyReportCostItemPostResult {
    var costItems: List<DailyReportCostItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> costItems = listOfDailyReportCostItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("costItems", "costItems", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the unknown key's value whatever its type or nesting, so extra fields
          // are ignored unless the reader is set to fail on unknown names.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DailyReportCostItemPostResult(
        costItems = costItems ?: throw Util.missingProperty("costItems", "costItems", reader)
    )
  }

  /**
   * A null value throws at once; a caller that may pass null must use nullSafe(), which writes
   * JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: DailyReportCostItemPostResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("costItems")
    listOfDailyReportCostItemAdapter.toJson(writer, value_.costItems)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(51) { append("GeneratedJsonAdapter(").append("DailyReportCostItemPostResult").append(')') }
}
