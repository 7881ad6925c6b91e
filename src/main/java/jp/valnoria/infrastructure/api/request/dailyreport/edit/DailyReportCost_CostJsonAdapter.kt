/*
 * Converts DailyReportCost.Cost to and from a JSON object with costItemId, costItemName and
 * costTaxExcluded, and all three are required. fromJson matches each name against options and
 * sends its value to the shared string adapter or the long adapter. It builds the Cost only after
 * the whole object has been read. toJson writes the three fields back in a fixed order.
 */
package jp.valnoria.infrastructure.api.request.dailyreport.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class DailyReportCost_CostJsonAdapter(moshi: Moshi) : JsonAdapter<DailyReportCost.Cost>() {
  /**
   * selectName returns a name's position in this list, so this order must match the when branches
   * in fromJson: 0 is costItemId, 1 is costItemName and 2 is costTaxExcluded.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("costItemId", "costItemName",
      "costTaxExcluded")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "costItemId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "costTaxExcluded")

  /**
   * The capacity equals the length of the text: 21 characters of prefix, 20 for the type name and
   * 1 for the closing parenthesis make 42.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DailyReportCost.Cost").append(')') }

  public override fun fromJson(reader: JsonReader): DailyReportCost.Cost {
    var costItemId: String? = null
    var costItemName: String? = null
    var costTaxExcluded: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When a key appears twice, the last value wins. If the adapter gives null, as for a JSON
        // null, the read fails here at once instead of being reported later as missing.
        0 -> costItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costItemId",
            "costItemId", reader)
        1 -> costItemName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("costItemName", "costItemName", reader)
        2 -> costTaxExcluded = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("costTaxExcluded", "costTaxExcluded", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so they catch a key that never appeared, as opposed
    // to one given as null.
    return DailyReportCost.Cost(
        costItemId = costItemId ?: throw Util.missingProperty("costItemId", "costItemId", reader),
        costItemName = costItemName ?: throw Util.missingProperty("costItemName", "costItemName",
        reader), 
        costTaxExcluded = costTaxExcluded ?: throw
            Util.missingProperty("costTaxExcluded", "costTaxExcluded", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DailyReportCost.Cost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("costItemId")
    stringAdapter.toJson(writer, value_.costItemId)
    writer.name("costItemName")
    stringAdapter.toJson(writer, value_.costItemName)
    writer.name("costTaxExcluded")
    longAdapter.toJson(writer, value_.costTaxExcluded)
    writer.endObject()
  }
}
