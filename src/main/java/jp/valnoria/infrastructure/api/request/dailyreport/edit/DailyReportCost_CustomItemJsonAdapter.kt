/*
 * Converts DailyReportCost.CustomItem to and from JSON with customItemId, customItemName and a
 * numeric value, and all three are required. Both text fields go through one string adapter, and
 * value goes through a double adapter. fromJson collects the members in local nullable slots and
 * skips unknown ones. It checks for absent members only after the object is closed.
 */
package jp.valnoria.infrastructure.api.request.dailyreport.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class DailyReportCost_CustomItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyReportCost.CustomItem>() {
  /**
   * fromJson matches on positions 0, 1 and 2 as returned by selectName, so this list and the when
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customItemId", "customItemName",
      "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customItemId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "value")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DailyReportCost.CustomItem").append(')') }

  public override fun fromJson(reader: JsonReader): DailyReportCost.CustomItem {
    var customItemId: String? = null
    var customItemName: String? = null
    // Holds the JSON member "value". Errors about it name the property value__ and the JSON name
    // value.
    var value__: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> customItemId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customItemId", "customItemId", reader)
        1 -> customItemName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customItemName", "customItemName", reader)
        // A fractional number such as 12.5 is read as 12.5. A null result throws instead of
        // leaving the slot empty.
        2 -> value__ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DailyReportCost.CustomItem(
        customItemId = customItemId ?: throw Util.missingProperty("customItemId", "customItemId",
        reader), 
        customItemName = customItemName ?: throw Util.missingProperty("customItemName",
        "customItemName", reader), 
        value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * Writes all three members in a fixed order. A null item throws unless the caller wraps this
   * adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: DailyReportCost.CustomItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customItemId")
    stringAdapter.toJson(writer, value_.customItemId)
    writer.name("customItemName")
    stringAdapter.toJson(writer, value_.customItemName)
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
