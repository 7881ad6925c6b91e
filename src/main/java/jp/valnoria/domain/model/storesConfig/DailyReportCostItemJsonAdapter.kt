/*
 * Reads and writes DailyReportCostItem as a JSON object with eight keys, all required and
 * non-null. fromJson stores each recognised key in a nullable local and skips unknown keys. After
 * the object closes, it builds the item in a single constructor call and throws for any key that
 * never appeared. toJson writes the eight keys in a fixed order, and the LocalDateTime value is
 * handled by whatever adapter the supplied Moshi instance provides.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

public class DailyReportCostItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DailyReportCostItem>() {
  /**
   * The index order here fixes the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("akrCodes", "costCategoryType",
      "costInputType", "costItemId", "costItemName", "created", "isDailyReportInput",
      "storeUseType")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "akrCodes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "costCategoryType")

  /**
   * Moshi has no built-in LocalDateTime support, so this lookup throws when the adapter is created
   * unless the Moshi instance has one registered; that adapter alone decides the text format of
   * created.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "created")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDailyReportInput")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DailyReportCostItem").append(')')
  }

  override fun fromJson(reader: JsonReader): DailyReportCostItem {
    reader.beginObject()
    var akrCodes: List<String>? = null
    var costCategoryType: String? = null
    var costInputType: String? = null
    var costItemId: String? = null
    var costItemName: String? = null
    var created: LocalDateTime? = null
    // Unlike in the Thresholds adapter, booleans start null here, because there is no defaults
    // path and an absent isDailyReportInput must be reported as missing.
    var isDailyReportInput: Boolean? = null
    var storeUseType: String? = null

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
          costInputType = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("costInputType", "costInputType", reader)
        }
        3 -> {
          // costItemId is required here, whereas DailyReportCostItemForm accepts a null or absent
          // id, so a form's JSON without an id fails when read as this type.
          costItemId = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("costItemId", "costItemId", reader)
        }
        4 -> {
          costItemName = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("costItemName", "costItemName", reader)
        }
        5 -> {
          // An explicit null for created fails here through unexpectedNull, which names the key
          // and the reader's path, before anything reaches the constructor.
          created = this.localDateTimeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("created", "created", reader)
        }
        6 -> {
          isDailyReportInput = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isDailyReportInput", "isDailyReportInput", reader)
        }
        7 -> {
          storeUseType = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("storeUseType", "storeUseType", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so when several keys are missing the error names the
    // first; input with only created and storeUseType reports akrCodes.
    return DailyReportCostItem(
        akrCodes = akrCodes ?: throw Util.missingProperty("akrCodes", "akrCodes", reader),
        costCategoryType = costCategoryType ?: throw
            Util.missingProperty("costCategoryType", "costCategoryType", reader),
        costInputType = costInputType ?: throw Util.missingProperty("costInputType",
            "costInputType", reader),
        costItemId = costItemId ?: throw Util.missingProperty("costItemId", "costItemId", reader),
        costItemName = costItemName ?: throw Util.missingProperty("costItemName", "costItemName",
            reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        isDailyReportInput = isDailyReportInput ?: throw Util.missingProperty("isDailyReportInput",
            "isDailyReportInput", reader),
        storeUseType = storeUseType ?: throw Util.missingProperty("storeUseType", "storeUseType",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DailyReportCostItem?) {
    // A null value throws, so callers that need to write null wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("akrCodes")
    this.listOfStringAdapter.toJson(writer, value_.akrCodes)
    writer.name("costCategoryType")
    this.stringAdapter.toJson(writer, value_.costCategoryType)
    writer.name("costInputType")
    this.stringAdapter.toJson(writer, value_.costInputType)
    writer.name("costItemId")
    this.stringAdapter.toJson(writer, value_.costItemId)
    writer.name("costItemName")
    this.stringAdapter.toJson(writer, value_.costItemName)
    writer.name("created")
    // created is written by the same adapter that reads it, so a round trip keeps one format.
    this.localDateTimeAdapter.toJson(writer, value_.created)
    writer.name("isDailyReportInput")
    this.booleanAdapter.toJson(writer, value_.isDailyReportInput)
    writer.name("storeUseType")
    this.stringAdapter.toJson(writer, value_.storeUseType)
    writer.endObject()
  }
}
