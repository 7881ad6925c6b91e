/*
 * Converts DailyReportCost.RealtimeShift to and from JSON with a labor cost, an incomplete flag
 * and an ApiStatus, and all three are required. Each member has its own adapter. The ApiStatus
 * adapter comes from the Moshi instance, so the JSON form of a status is decided there. fromJson
 * throws on a null or absent member, and toJson writes the three in a fixed order.
 */
package jp.valnoria.infrastructure.api.request.dailyreport.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import jp.valnoria.infrastructure.api.request.ApiStatus

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class DailyReportCost_RealtimeShiftJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyReportCost.RealtimeShift>() {
  /**
   * The when branches in fromJson rely on these positions: 0 is shiftLaborCost, 1 is isIncomplete
   * and 2 is shiftApiStatus.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shiftLaborCost", "isIncomplete",
      "shiftApiStatus")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "shiftLaborCost")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isIncomplete")

  /**
   * The adapter is looked up once, at construction. A Moshi instance that cannot build an
   * ApiStatus adapter therefore fails here, not on the first read.
   */
  private val apiStatusAdapter: JsonAdapter<ApiStatus> = moshi.adapter(ApiStatus::class.java,
      emptySet(), "shiftApiStatus")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DailyReportCost.RealtimeShift").append(')') }

  public override fun fromJson(reader: JsonReader): DailyReportCost.RealtimeShift {
    var shiftLaborCost: Long? = null
    var isIncomplete: Boolean? = null
    var shiftApiStatus: ApiStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shiftLaborCost = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shiftLaborCost", "shiftLaborCost", reader)
        // A null is never read as false; it ends in an exception.
        1 -> isIncomplete = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isIncomplete", "isIncomplete", reader)
        2 -> shiftApiStatus = apiStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shiftApiStatus", "shiftApiStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"shiftLaborCost": 5000, "isIncomplete": true}, the loop ends without a status, and
    // construction throws a missing-property error for shiftApiStatus.
    return DailyReportCost.RealtimeShift(
        shiftLaborCost = shiftLaborCost ?: throw Util.missingProperty("shiftLaborCost",
        "shiftLaborCost", reader), 
        isIncomplete = isIncomplete ?: throw Util.missingProperty("isIncomplete", "isIncomplete",
        reader), 
        shiftApiStatus = shiftApiStatus ?: throw Util.missingProperty("shiftApiStatus",
        "shiftApiStatus", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DailyReportCost.RealtimeShift?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shiftLaborCost")
    longAdapter.toJson(writer, value_.shiftLaborCost)
    writer.name("isIncomplete")
    booleanAdapter.toJson(writer, value_.isIncomplete)
    writer.name("shiftApiStatus")
    apiStatusAdapter.toJson(writer, value_.shiftApiStatus)
    writer.endObject()
  }
}
