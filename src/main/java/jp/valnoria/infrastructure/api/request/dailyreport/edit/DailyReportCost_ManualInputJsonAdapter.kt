/*
 * Converts DailyReportCost.ManualInput to and from JSON, where all ten sales and visitor counts
 * are optional. All ten members share one nullable Long adapter. fromJson fills in whichever names
 * appear, leaves the rest null, and never throws for an absent or null member. toJson writes all
 * ten names in the order of options.
 */
package jp.valnoria.infrastructure.api.request.dailyreport.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class DailyReportCost_ManualInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyReportCost.ManualInput>() {
  /**
   * selectName returns 0 to 9 in this order, and fromJson assigns fields by those numbers.
   * Inserting a name in the middle therefore shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sales", "lunchSales",
      "dinnerSales", "outsideSales", "insideSales", "visitorNum", "lunchVisitorNum",
      "dinnerVisitorNum", "outsideVisitorNum", "insideVisitorNum")

  /**
   * Asking for the boxed Long type gives an adapter whose result may be null, which is why no
   * branch below checks for null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "sales")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DailyReportCost.ManualInput").append(')') }

  /**
   * For {"sales": 1200, "visitorNum": null, "memo": "x"}, the result has sales 1200 and visitorNum
   * null. memo is skipped, and the other eight fields stay null.
   */
  public override fun fromJson(reader: JsonReader): DailyReportCost.ManualInput {
    var sales: Long? = null
    var lunchSales: Long? = null
    var dinnerSales: Long? = null
    var outsideSales: Long? = null
    var insideSales: Long? = null
    var visitorNum: Long? = null
    var lunchVisitorNum: Long? = null
    var dinnerVisitorNum: Long? = null
    var outsideVisitorNum: Long? = null
    var insideVisitorNum: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so a later JSON null can replace a number
        // that was read before it.
        0 -> sales = nullableLongAdapter.fromJson(reader)
        1 -> lunchSales = nullableLongAdapter.fromJson(reader)
        2 -> dinnerSales = nullableLongAdapter.fromJson(reader)
        3 -> outsideSales = nullableLongAdapter.fromJson(reader)
        4 -> insideSales = nullableLongAdapter.fromJson(reader)
        5 -> visitorNum = nullableLongAdapter.fromJson(reader)
        6 -> lunchVisitorNum = nullableLongAdapter.fromJson(reader)
        7 -> dinnerVisitorNum = nullableLongAdapter.fromJson(reader)
        8 -> outsideVisitorNum = nullableLongAdapter.fromJson(reader)
        9 -> insideVisitorNum = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property checks are made, so an empty object {} yields a ManualInput with all ten
    // fields null.
    return DailyReportCost.ManualInput(
        sales = sales,
        lunchSales = lunchSales,
        dinnerSales = dinnerSales,
        outsideSales = outsideSales,
        insideSales = insideSales,
        visitorNum = visitorNum,
        lunchVisitorNum = lunchVisitorNum,
        dinnerVisitorNum = dinnerVisitorNum,
        outsideVisitorNum = outsideVisitorNum,
        insideVisitorNum = insideVisitorNum
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DailyReportCost.ManualInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written even when its value is null. Whether the null actually appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("sales")
    nullableLongAdapter.toJson(writer, value_.sales)
    writer.name("lunchSales")
    nullableLongAdapter.toJson(writer, value_.lunchSales)
    writer.name("dinnerSales")
    nullableLongAdapter.toJson(writer, value_.dinnerSales)
    writer.name("outsideSales")
    nullableLongAdapter.toJson(writer, value_.outsideSales)
    writer.name("insideSales")
    nullableLongAdapter.toJson(writer, value_.insideSales)
    writer.name("visitorNum")
    nullableLongAdapter.toJson(writer, value_.visitorNum)
    writer.name("lunchVisitorNum")
    nullableLongAdapter.toJson(writer, value_.lunchVisitorNum)
    writer.name("dinnerVisitorNum")
    nullableLongAdapter.toJson(writer, value_.dinnerVisitorNum)
    writer.name("outsideVisitorNum")
    nullableLongAdapter.toJson(writer, value_.outsideVisitorNum)
    writer.name("insideVisitorNum")
    nullableLongAdapter.toJson(writer, value_.insideVisitorNum)
    writer.endObject()
  }
}
