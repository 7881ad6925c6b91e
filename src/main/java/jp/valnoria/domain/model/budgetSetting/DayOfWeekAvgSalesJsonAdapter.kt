/*
 * Converts DayOfWeekAvgSales to and from a JSON object, with one Long adapter shared by the four
 * averages and an Int adapter for dayOfWeek. fromJson gathers keys into nullable locals and calls
 * the constructor directly, needing no mask or reflection because no parameter has a default.
 * toJson writes the five keys in declaration order.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DayOfWeekAvgSalesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DayOfWeekAvgSales>() {
  /**
   * The indices 0 to 4 returned by selectName follow this key order and must match the when
   * branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("avgDinnerSales", "avgLunchSales", "avgOutsideSales", "avgSales",
      "dayOfWeek")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "avgDinnerSales")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "dayOfWeek")

  /**
   * A null value for any key throws as soon as it is read, while a key never seen throws after
   * endObject, naming the first missing one in parameter order.
   */
  override fun fromJson(reader: JsonReader): DayOfWeekAvgSales {
    var avgDinnerSales: Long? = null
    var avgLunchSales: Long? = null
    var avgOutsideSales: Long? = null
    var avgSales: Long? = null
    var dayOfWeek: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values, and for a repeated known key the last
          // value wins.
          reader.skipName()
          reader.skipValue()
        }
        0 -> avgDinnerSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "avgDinnerSales", "avgDinnerSales", reader)
        1 -> avgLunchSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "avgLunchSales", "avgLunchSales", reader)
        2 -> avgOutsideSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "avgOutsideSales", "avgOutsideSales", reader)
        3 -> avgSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("avgSales",
            "avgSales", reader)
        4 -> dayOfWeek = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dayOfWeek",
            "dayOfWeek", reader)
      }
    }
    reader.endObject()
    return DayOfWeekAvgSales(
        avgDinnerSales = avgDinnerSales ?: throw JsonUtil.missingProperty("avgDinnerSales",
            "avgDinnerSales", reader),
        avgLunchSales = avgLunchSales ?: throw JsonUtil.missingProperty("avgLunchSales",
            "avgLunchSales", reader),
        avgOutsideSales = avgOutsideSales ?: throw JsonUtil.missingProperty("avgOutsideSales",
            "avgOutsideSales", reader),
        avgSales = avgSales ?: throw JsonUtil.missingProperty("avgSales", "avgSales", reader),
        dayOfWeek = dayOfWeek ?: throw JsonUtil.missingProperty("dayOfWeek", "dayOfWeek", reader)
    )
  }

  /**
   * The output always contains all five keys because every field is non-null.
   */
  override fun toJson(writer: JsonWriter, value: DayOfWeekAvgSales?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(
        "avgDinnerSales")
    longAdapter.toJson(writer, value.avgDinnerSales)
    writer.name(
        "avgLunchSales")
    longAdapter.toJson(writer, value.avgLunchSales)
    writer.name(
        "avgOutsideSales")
    longAdapter.toJson(writer, value.avgOutsideSales)
    writer.name(
        "avgSales")
    longAdapter.toJson(writer, value.avgSales)
    writer.name(
        "dayOfWeek")
    intAdapter.toJson(writer, value.dayOfWeek)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 characters for the prefix, 17 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DayOfWeekAvgSales").append(')') }
}
