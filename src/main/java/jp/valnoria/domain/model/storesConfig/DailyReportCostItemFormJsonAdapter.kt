/*
 * Reads and writes DailyReportCostItemForm as a JSON object with four keys. fromJson fills
 * nullable locals while it scans keys in any order. It then builds the form in one constructor
 * call and fails if a required key never appeared. toJson writes all four keys in a fixed order.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DailyReportCostItemFormJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DailyReportCostItemForm>() {
  /**
   * Each name's index is its branch number in fromJson, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("akrCodes", "costCategoryType",
      "costItemId", "costItemName")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "akrCodes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "costCategoryType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "costItemId")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DailyReportCostItemForm").append(')')
  }

  override fun fromJson(reader: JsonReader): DailyReportCostItemForm {
    reader.beginObject()
    // Locals start null to mean "not seen", and a repeated key overwrites the earlier value.
    var akrCodes: List<String>? = null
    var costCategoryType: String? = null
    var costItemId: String? = null
    var costItemName: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          akrCodes = this.listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("akrCodes", "akrCodes", reader)
        }
        1 -> {
          costCategoryType = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("costCategoryType", "costCategoryType", reader)
        }
        2 -> {
          // costItemId may be absent or null, and both cases end as null, so the form cannot tell
          // them apart.
          costItemId = this.nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          costItemName = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("costItemName", "costItemName", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // A key present with a null value already failed through unexpectedNull, so missingProperty
    // here covers keys that never appeared; for example, input {"akrCodes":[]} fails on
    // costCategoryType.
    return DailyReportCostItemForm(
        akrCodes = akrCodes ?: throw Util.missingProperty("akrCodes", "akrCodes", reader),
        costCategoryType = costCategoryType ?: throw
            Util.missingProperty("costCategoryType", "costCategoryType", reader),
        costItemId = costItemId,
        costItemName = costItemName ?: throw Util.missingProperty("costItemName", "costItemName",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DailyReportCostItemForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("akrCodes")
    // The list is written in its stored order and with any duplicates, even though equals ignores
    // both.
    this.listOfStringAdapter.toJson(writer, value_.akrCodes)
    writer.name("costCategoryType")
    this.stringAdapter.toJson(writer, value_.costCategoryType)
    writer.name("costItemId")
    this.nullableStringAdapter.toJson(writer, value_.costItemId)
    writer.name("costItemName")
    this.stringAdapter.toJson(writer, value_.costItemName)
    writer.endObject()
  }
}
