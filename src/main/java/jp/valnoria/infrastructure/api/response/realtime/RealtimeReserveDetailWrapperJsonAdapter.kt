/*
 * Reads and writes the wrapper as a JSON object with the single key reserveDetail. fromJson walks
 * the object's names, passes a reserveDetail value to a nested adapter taken from Moshi, and skips
 * any other name. toJson always writes that key, even when its value is null. The name table and
 * the nested adapter are built once per instance and reused on every call.
 */
package jp.valnoria.infrastructure.api.response.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.valnoria.infrastructure.api.response.realtime.RealtimeReserveDetailWrapper.ReserveDetail

class RealtimeReserveDetailWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RealtimeReserveDetailWrapper>() {
  /**
   * Index 0 of this table is the reserveDetail branch of fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reserveDetail")

  private val nullableReserveDetailAdapter:
      JsonAdapter<ReserveDetail?> = moshi.adapter(ReserveDetail::class.java, emptySet(), "reserveDetail")

  override fun fromJson(reader: JsonReader): RealtimeReserveDetailWrapper {
    reader.beginObject()
    var reserveDetail: ReserveDetail? = null
    while (reader.hasNext()) {
      // A repeated reserveDetail key overwrites the earlier value, and a missing key leaves it
      // null.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> reserveDetail = nullableReserveDetailAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RealtimeReserveDetailWrapper(
        reserveDetail = reserveDetail,
    )
  }

  override fun toJson(writer: JsonWriter, value_: RealtimeReserveDetailWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reserveDetail")
    // A null reserveDetail is still handed to the nested adapter rather than leaving the key out.
    nullableReserveDetailAdapter.toJson(writer, value_.reserveDetail)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RealtimeReserveDetailWrapper").append(')') }
}
