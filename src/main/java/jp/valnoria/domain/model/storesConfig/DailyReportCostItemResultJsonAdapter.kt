/*
 * Reads and writes DailyReportCostItemResult as a JSON object with two required keys, costItems
 * and isConfigured. fromJson collects each key into a nullable local as it appears, in any order,
 * then checks both after endObject before calling the constructor. toJson always writes costItems
 * first and isConfigured second.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class DailyReportCostItemResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DailyReportCostItemResult>() {
  /**
   * selectName returns 0 for costItems and 1 for isConfigured, which matches the when branches
   * below; reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("costItems", "isConfigured")

  private val listOfDailyReportCostItemAdapter: JsonAdapter<List<DailyReportCostItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DailyReportCostItem::class.java),
      emptySet(), "costItems")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isConfigured")

  public override fun fromJson(reader: JsonReader): DailyReportCostItemResult {
    var costItems: List<DailyReportCostItem>? = null
    var isConfigured: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> costItems = listOfDailyReportCostItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("costItems", "costItems", reader)

        1 -> isConfigured =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConfigured", "isConfigured", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both values are checked here; for the input {"isConfigured":true} the loop ends with
    // costItems still null, and missingProperty throws.
    return DailyReportCostItemResult(
        costItems = costItems ?: throw Util.missingProperty("costItems", "costItems", reader),
        isConfigured = isConfigured ?: throw Util.missingProperty("isConfigured", "isConfigured", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DailyReportCostItemResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("costItems")
    listOfDailyReportCostItemAdapter.toJson(writer, value_.costItems)
    writer.name("isConfigured")
    booleanAdapter.toJson(writer, value_.isConfigured)
    writer.endObject()
  }

  /**
   * The capacity 47 is the exact output length: 21 for the prefix, 25 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(47) { append("GeneratedJsonAdapter(").append("DailyReportCostItemResult").append(')') }
}
